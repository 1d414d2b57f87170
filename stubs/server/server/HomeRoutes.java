// Stand-in for the app's API server: the home tab's routes (categories, configuration, pick page, category goods).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

class HomeRoutes {

    private final JsonArray goods = ApiServer.read("goods.json");
    private final JsonArray categories = ApiServer.read("home_category.json");
    private final JsonArray modules = ApiServer.read("home_modules.json");
    private final JsonArray config = ApiServer.read("home_config.json");
    private final JsonArray acts = ApiServer.read("home_pick_acts.json");

    static void addTo(Map<String, ApiServer.Route> routes) {
        HomeRoutes homeRoutes = new HomeRoutes();
        routes.put("category/get-category-pro", params -> homeRoutes.categories);
        routes.put("index/get-home-config", params -> homeRoutes.config.get(0));
        routes.put("index/get-pick-modules", params -> homeRoutes.modules);
        routes.put("index/get-pick-goods", homeRoutes::pickGoods);
        routes.put("category/get-goods-list", homeRoutes::categoryGoods);
    }

    /**
     * The pick page's stream, a page at a time: every goods item in the pick page's fields, with the
     * activity pictures (id -100) at their positions.
     */
    private JsonObject pickGoods(Map<String, String> params) throws ApiServer.ApiError {
        List<JsonElement> stream = new ArrayList<>();
        for (JsonElement item : goods) {
            JsonObject g = item.getAsJsonObject();
            JsonObject pick = new JsonObject();
            pick.addProperty("id", g.get("id").getAsInt());
            pick.addProperty("pic", g.get("image").getAsString());
            pick.addProperty("tmall", g.get("is_tmall").getAsInt());
            pick.addProperty("basePriceText", g.get("price_tag").getAsString());
            pick.addProperty("dtitle", g.get("title").getAsString());
            pick.addProperty("yuanjia", g.get("original_price").getAsDouble());
            pick.addProperty("quanJine", g.get("coupon_value").getAsDouble());
            pick.addProperty("jiage", g.get("price").getAsDouble());
            pick.addProperty("baseSaleNumText", g.get("baseSaleNumText").getAsString());
            pick.addProperty("xiaoliang", g.get("sell_num").getAsInt());
            List<String> tags = new ArrayList<>();
            for (JsonElement label : g.getAsJsonArray("labels")) {
                tags.add(label.getAsJsonObject().get("val").getAsString());
            }
            pick.addProperty("fashionTag", String.join(",", tags));
            stream.add(pick);
        }
        for (JsonElement item : acts) {
            JsonObject act = item.getAsJsonObject().deepCopy();
            int position = act.remove("position").getAsInt();
            act.addProperty("id", -100);
            stream.add(Math.min(position, stream.size()), act);
        }
        return ApiServer.page(stream, params);
    }

    /**
     * The goods of category cid in the order sort names (0 as listed, 1 most sold first, 2 cheapest first),
     * a page at a time.
     */
    private JsonObject categoryGoods(Map<String, String> params) throws ApiServer.ApiError {
        String cid = params.get("cid");
        boolean known = false;
        for (JsonElement category : categories) {
            known |= category.getAsJsonObject().get("cid").getAsString().equals(cid);
        }
        if (!known) {
            throw new ApiServer.ApiError(404, "unknown category: " + cid);
        }
        List<JsonElement> found = new ArrayList<>();
        for (JsonElement item : goods) {
            if (cid.equals(item.getAsJsonObject().get("cid").getAsString())) {
                found.add(item);
            }
        }
        int sort = ApiServer.intParam(params, "sort", 0);
        if (sort == 1) {
            found.sort(Comparator.comparingInt((JsonElement g) -> g.getAsJsonObject().get("sell_num").getAsInt()).reversed());
        } else if (sort == 2) {
            found.sort(Comparator.comparingDouble((JsonElement g) -> g.getAsJsonObject().get("price").getAsDouble()));
        } else if (sort != 0) {
            throw new ApiServer.ApiError(400, "bad sort: " + sort);
        }
        return ApiServer.page(found, params);
    }
}
