// Stand-in for the app's API server: the brand routes (brand hub tabs, brand lists, brand detail).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each brand's sale runs in cycles of cycleMinutes (from the epoch): it ends at the end of the cycle
 * the request falls in. A brand's goods are goods of goods.json.
 */
class BrandRoutes {

    private static final int TOP_BRANDS = 8;

    private final JsonArray tabs = ApiServer.read("brand_tabs.json");
    private final JsonArray brands = ApiServer.read("brand.json");
    private final Map<String, JsonObject> goods = new HashMap<>();

    private BrandRoutes() {
        for (JsonElement item : ApiServer.read("goods.json")) {
            goods.put(item.getAsJsonObject().get("id").getAsString(), item.getAsJsonObject());
        }
    }

    static void addTo(Map<String, ApiServer.Route> routes) {
        BrandRoutes brandRoutes = new BrandRoutes();
        routes.put("brand/get-brand-tabs", brandRoutes::tabs);
        routes.put("brand/get-brand-pick-list", brandRoutes::pickList);
        routes.put("brand/get-brand-list", brandRoutes::categoryList);
        routes.put("brand/get-brand-detail", brandRoutes::detail);
    }

    private JsonObject tabs(Map<String, String> params) {
        JsonObject data = new JsonObject();
        data.add("tabs", tabs);
        return data;
    }

    /**
     * The picked brands, a page at a time, with the first of them as the brand strip.
     */
    private JsonObject pickList(Map<String, String> params) throws ApiServer.ApiError {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement brand : brands) {
            if (brand.getAsJsonObject().get("pick").getAsBoolean()) {
                found.add(brand.getAsJsonObject());
            }
        }
        return brandPage(found, params);
    }

    /**
     * The brands of category cid (a tab id other than the pick's).
     */
    private JsonObject categoryList(Map<String, String> params) throws ApiServer.ApiError {
        int cid = ApiServer.intParam(params, "cid", -1);
        boolean known = false;
        for (int i = 1; i < tabs.size(); i++) {
            known |= tabs.get(i).getAsJsonObject().get("id").getAsInt() == cid;
        }
        if (!known) {
            throw new ApiServer.ApiError(404, "unknown brand category: " + params.get("cid"));
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement brand : brands) {
            if (brand.getAsJsonObject().get("cid").getAsInt() == cid) {
                found.add(brand.getAsJsonObject());
            }
        }
        return brandPage(found, params);
    }

    /**
     * Brand id with a page of its goods.
     */
    private JsonObject detail(Map<String, String> params) throws ApiServer.ApiError {
        String id = params.get("id");
        for (JsonElement item : brands) {
            JsonObject brand = item.getAsJsonObject();
            if (brand.get("id").getAsString().equals(id)) {
                List<JsonElement> list = new ArrayList<>();
                for (JsonElement goodsId : brand.getAsJsonArray("goods")) {
                    list.add(detailGoods(goods.get(goodsId.getAsString())));
                }
                JsonObject data = ApiServer.page(list, params);
                data.add("brand", sale(brand));
                return data;
            }
        }
        throw new ApiServer.ApiError(404, "unknown brand: " + id);
    }

    private JsonObject brandPage(List<JsonObject> found, Map<String, String> params) throws ApiServer.ApiError {
        List<JsonElement> sales = new ArrayList<>();
        JsonArray topBrands = new JsonArray();
        for (JsonObject brand : found) {
            JsonObject sale = sale(brand);
            sales.add(sale);
            if (topBrands.size() < TOP_BRANDS) {
                topBrands.add(sale);
            }
        }
        JsonObject data = ApiServer.page(sales, params);
        data.add("topBrands", topBrands);
        return data;
    }

    /**
     * The brand as the app sees it: without its goods and cycle, with the start and end (s) of the
     * current sale.
     */
    private static JsonObject sale(JsonObject brand) {
        JsonObject sale = brand.deepCopy();
        sale.remove("goods");
        sale.remove("pick");
        sale.remove("cycleMinutes");
        long cycle = brand.get("cycleMinutes").getAsLong() * 60;
        long start = System.currentTimeMillis() / 1000 / cycle * cycle;
        sale.addProperty("startTime", start);
        sale.addProperty("endTime", start + cycle);
        return sale;
    }

    /**
     * A goods of goods.json with the keys of the brand detail grid.
     */
    private static JsonObject detailGoods(JsonObject item) {
        JsonObject detail = new JsonObject();
        detail.add("id", item.get("id"));
        detail.add("pic", item.get("image"));
        detail.add("dtitle", item.get("title"));
        detail.add("tmall", item.get("is_tmall"));
        detail.add("beforePriceLabelType", item.get("price_label_type"));
        detail.add("jiage", item.get("price"));
        detail.add("quanJine", item.get("coupon_value"));
        detail.add("underPriceLabels", item.has("labels") ? item.get("labels") : new JsonArray());
        detail.add("baseSaleNumText", item.get("baseSaleNumText"));
        detail.add("xiaoliang", item.get("sell_num"));
        return detail;
    }
}
