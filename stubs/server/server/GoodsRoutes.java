// Stand-in for the app's API server: the goods routes.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class GoodsRoutes {

    private final JsonArray goods = ApiServer.read("goods.json");

    static void addTo(Map<String, ApiServer.Route> routes) {
        GoodsRoutes goodsRoutes = new GoodsRoutes();
        routes.put("goods/get-goods-list", goodsRoutes::goodsList);
    }

    /**
     * All goods, or those of category cid, a page at a time.
     */
    private JsonObject goodsList(Map<String, String> params) throws ApiServer.ApiError {
        String cid = params.get("cid");
        List<JsonElement> found = new ArrayList<>();
        for (JsonElement item : goods) {
            if (cid == null || cid.isEmpty() || cid.equals(item.getAsJsonObject().get("cid").getAsString())) {
                found.add(item);
            }
        }
        return ApiServer.page(found, params);
    }
}
