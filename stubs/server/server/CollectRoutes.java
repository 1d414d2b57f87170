// Stand-in for the app's API server: the logged-in user's favourites.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class CollectRoutes {

    private final JsonArray goods = ApiServer.read("goods.json");
    private final JsonArray collects = ApiServer.read("collect.json");

    // u_id -> the user's favourites, seeded from collect.json on first use, kept while the server runs.
    private final Map<String, List<JsonObject>> favourites = new HashMap<>();

    static void addTo(Map<String, ApiServer.Route> routes) {
        CollectRoutes collectRoutes = new CollectRoutes();
        routes.put("collect/get-collect-list", collectRoutes::collectList);
        routes.put("collect/delete-collect", collectRoutes::deleteCollect);
    }

    private List<JsonObject> favouritesOf(Map<String, String> params) throws ApiServer.ApiError {
        String uid = UserRoutes.user(params).get("u_id").getAsString();
        List<JsonObject> list = favourites.get(uid);
        if (list == null) {
            list = new ArrayList<>();
            for (JsonElement item : collects) {
                if (uid.equals(item.getAsJsonObject().get("u_id").getAsString())) {
                    list.add(item.getAsJsonObject());
                }
            }
            favourites.put(uid, list);
        }
        return list;
    }

    /**
     * The user's favourites, a page at a time: the goods on sale as they are now (is_invalid 0),
     * goods no longer on sale as they were when collected (is_invalid 1); each with its collect_id.
     */
    private synchronized JsonObject collectList(Map<String, String> params) throws ApiServer.ApiError {
        List<JsonElement> rows = new ArrayList<>();
        for (JsonObject collect : favouritesOf(params)) {
            String goodsId = collect.get("goods_id").getAsString();
            JsonObject row = null;
            for (JsonElement item : goods) {
                if (goodsId.equals(item.getAsJsonObject().get("id").getAsString())) {
                    row = item.getAsJsonObject().deepCopy();
                }
            }
            int invalid = row == null ? 1 : 0;
            if (row == null) {
                row = collect.getAsJsonObject("goods").deepCopy();
            }
            row.addProperty("collect_id", collect.get("collect_id").getAsString());
            row.addProperty("is_invalid", invalid);
            rows.add(row);
        }
        return ApiServer.page(rows, params);
    }

    /**
     * Deletes the favourites named in ids (comma-separated collect ids); none is deleted when one
     * of them is not the user's.
     */
    private synchronized JsonObject deleteCollect(Map<String, String> params) throws ApiServer.ApiError {
        List<JsonObject> list = favouritesOf(params);
        String ids = params.get("ids");
        if (ids == null || ids.isEmpty()) {
            throw new ApiServer.ApiError(400, "No favourites named");
        }
        List<JsonObject> found = new ArrayList<>();
        for (String id : ids.split(",")) {
            JsonObject match = null;
            for (JsonObject collect : list) {
                if (collect.get("collect_id").getAsString().equals(id)) {
                    match = collect;
                }
            }
            if (match == null) {
                throw new ApiServer.ApiError(404, "Unknown favourite: " + id);
            }
            found.add(match);
        }
        list.removeAll(found);
        JsonObject data = new JsonObject();
        data.addProperty("totalCount", list.size());
        return data;
    }
}
