// Stand-in for the app's API server: the nine (9.9) routes, tabs with their navigation strip, goods by tab and by gather.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class NineRoutes {

    private final JsonArray goods = ApiServer.read("goods.json");
    private final JsonArray tabs = ApiServer.read("nine_tabs.json");
    private final JsonArray navigation = ApiServer.read("nine_navigation.json");
    private final JsonArray gathers = ApiServer.read("nine_gathers.json");

    static void addTo(Map<String, ApiServer.Route> routes) {
        NineRoutes nineRoutes = new NineRoutes();
        routes.put("nine/get-nine-tabs", nineRoutes::nineTabs);
        routes.put("nine/get-goods-list", nineRoutes::goodsOfTab);
        routes.put("nine/get-gather-goods", nineRoutes::goodsOfGather);
    }

    /**
     * {"tabs":[{"id","title"}],"navigation":[{"title","pic","jump"}]}.
     */
    private JsonObject nineTabs(Map<String, String> params) {
        JsonArray tabList = new JsonArray();
        for (JsonElement tab : tabs) {
            JsonObject item = new JsonObject();
            item.add("id", tab.getAsJsonObject().get("id"));
            item.add("title", tab.getAsJsonObject().get("title"));
            tabList.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("tabs", tabList);
        data.add("navigation", navigation);
        return data;
    }

    /**
     * Goods of the categories of tab tab_id, a page at a time.
     */
    private JsonObject goodsOfTab(Map<String, String> params) throws ApiServer.ApiError {
        int tabId = ApiServer.intParam(params, "tab_id", -1);
        for (JsonElement tab : tabs) {
            if (tab.getAsJsonObject().get("id").getAsInt() == tabId) {
                JsonArray cids = tab.getAsJsonObject().getAsJsonArray("cids");
                List<JsonElement> found = new ArrayList<>();
                for (JsonElement item : goods) {
                    if (cids.contains(item.getAsJsonObject().get("cid"))) {
                        found.add(item);
                    }
                }
                return ApiServer.page(found, params);
            }
        }
        throw new ApiServer.ApiError(404, "unknown nine tab: " + params.get("tab_id"));
    }

    /**
     * Goods of the gather named tag, in the gather's order, a page at a time.
     */
    private JsonObject goodsOfGather(Map<String, String> params) throws ApiServer.ApiError {
        String tag = params.get("tag");
        for (JsonElement gather : gathers) {
            if (gather.getAsJsonObject().get("tag").getAsString().equals(tag)) {
                List<JsonElement> found = new ArrayList<>();
                for (JsonElement id : gather.getAsJsonObject().getAsJsonArray("ids")) {
                    for (JsonElement item : goods) {
                        if (item.getAsJsonObject().get("id").equals(id)) {
                            found.add(item);
                        }
                    }
                }
                return ApiServer.page(found, params);
            }
        }
        throw new ApiServer.ApiError(404, "unknown gather: " + tag);
    }
}
