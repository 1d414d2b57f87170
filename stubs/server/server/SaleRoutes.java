// Stand-in for the app's API server: the discount, daily half-price and snap-up ranking routes.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

class SaleRoutes {

    private final JsonArray goods = ApiServer.read("goods.json");
    private final JsonArray discountTabs = ApiServer.read("discount_tabs.json");
    private final JsonArray rounds = ApiServer.read("mrbj_rounds.json");
    private final JsonArray rankTabs = ApiServer.read("rank_tabs.json");

    static void addTo(Map<String, ApiServer.Route> routes) {
        SaleRoutes saleRoutes = new SaleRoutes();
        routes.put("discount/get-tabs", params -> saleRoutes.tabs(saleRoutes.discountTabs));
        routes.put("discount/get-goods-list", saleRoutes::discountList);
        routes.put("half-price/get-rounds", params -> saleRoutes.rounds());
        routes.put("half-price/get-goods-list", saleRoutes::halfPriceList);
        routes.put("snap-up/get-tabs", params -> saleRoutes.tabs(saleRoutes.rankTabs));
        routes.put("snap-up/get-rank-list", saleRoutes::rankList);
    }

    /**
     * {"tabs":[{"id","name"(,"param")}]}.
     */
    private JsonObject tabs(JsonArray source) {
        JsonArray tabs = new JsonArray();
        for (JsonElement item : source) {
            JsonObject tab = item.getAsJsonObject().deepCopy();
            tab.remove("cid");
            tabs.add(tab);
        }
        JsonObject data = new JsonObject();
        data.add("tabs", tabs);
        return data;
    }

    private static JsonObject find(JsonArray source, String key, String value) throws ApiServer.ApiError {
        for (JsonElement item : source) {
            if (item.getAsJsonObject().get(key).getAsString().equals(value)) {
                return item.getAsJsonObject();
            }
        }
        throw new ApiServer.ApiError(404, "unknown " + key + ": " + value);
    }

    private static double rate(JsonElement item) {
        JsonObject goods = item.getAsJsonObject();
        return goods.get("price").getAsDouble() * 10 / goods.get("original_price").getAsDouble();
    }

    /**
     * Goods of tab id whose discount (price / original price, in tenths) lies in param "min-max",
     * deepest discount first.
     */
    private JsonObject discountList(Map<String, String> params) throws ApiServer.ApiError {
        find(discountTabs, "id", "" + params.get("id"));
        String param = "" + params.get("param");
        String[] range = param.split("-");
        double min;
        double max;
        try {
            min = Double.parseDouble(range[0]);
            max = Double.parseDouble(range[1]);
        } catch (RuntimeException e) {
            throw new ApiServer.ApiError(400, "bad param: " + param);
        }
        List<JsonElement> found = new ArrayList<>();
        for (JsonElement item : goods) {
            double rate = rate(item);
            if (rate >= min && (rate < max || max >= 10)) {
                found.add(item);
            }
        }
        found.sort(Comparator.comparingDouble(SaleRoutes::rate));
        return ApiServer.page(found, params);
    }

    /**
     * The day's rounds and the index of the one on now (the last that has started, else the first).
     */
    private JsonObject rounds() {
        JsonArray list = new JsonArray();
        int current = 0;
        LocalTime now = LocalTime.now();
        for (int i = 0; i < rounds.size(); i++) {
            String show = rounds.get(i).getAsJsonObject().get("round_show").getAsString();
            JsonObject round = new JsonObject();
            round.addProperty("round_show", show);
            list.add(round);
            if (!LocalTime.parse(show).isAfter(now)) {
                current = i;
            }
        }
        JsonObject data = new JsonObject();
        data.add("rounds", list);
        data.addProperty("current", current);
        return data;
    }

    /**
     * Goods of the round, at half their original price.
     */
    private JsonObject halfPriceList(Map<String, String> params) throws ApiServer.ApiError {
        JsonObject round = find(rounds, "round_show", "" + params.get("round"));
        List<JsonElement> found = new ArrayList<>();
        for (JsonElement id : round.getAsJsonArray("goods")) {
            JsonObject item = find(goods, "id", id.getAsString()).deepCopy();
            item.addProperty("price", Math.round(item.get("original_price").getAsDouble() * 50) / 100.0);
            found.add(item);
        }
        return ApiServer.page(found, params);
    }

    /**
     * Goods of the tab's category (0: all), best sellers first.
     */
    private JsonObject rankList(Map<String, String> params) throws ApiServer.ApiError {
        String cid = find(rankTabs, "id", "" + params.get("id")).get("cid").getAsString();
        List<JsonElement> found = new ArrayList<>();
        for (JsonElement item : goods) {
            if ("0".equals(cid) || cid.equals(item.getAsJsonObject().get("cid").getAsString())) {
                found.add(item);
            }
        }
        found.sort(Comparator.comparingInt((JsonElement item) -> item.getAsJsonObject().get("sell_num").getAsInt()).reversed());
        return ApiServer.page(found, params);
    }
}
