// Stand-in for the app's API server: the goods detail routes.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;

class DetailRoutes {

    private final JsonArray goods = ApiServer.read("goods.json");

    static void addTo(Map<String, ApiServer.Route> routes) {
        DetailRoutes detailRoutes = new DetailRoutes();
        routes.put("goods/get-goods-detail", params -> detailRoutes.goods(params.get("id")));
        routes.put("goods/get-detail-pic", detailRoutes::detailPic);
    }

    /**
     * The goods with this id, its images included.
     */
    private JsonObject goods(String id) throws ApiServer.ApiError {
        for (JsonElement item : goods) {
            if (item.getAsJsonObject().get("id").getAsString().equals(id)) {
                return item.getAsJsonObject();
            }
        }
        throw new ApiServer.ApiError(404, "goods not found: " + id);
    }

    /**
     * The detail pictures of the goods named by the request {"item_num_id":...} in the parameter "data",
     * as the pictures list "images" and the page parts "pages" ("<img>url</img>").
     */
    private JsonObject detailPic(Map<String, String> params) throws ApiServer.ApiError {
        String request = params.get("data");
        if (request == null) {
            throw new ApiServer.ApiError(400, "missing data");
        }
        JsonElement itemId = JsonParser.parseString(request).getAsJsonObject().get("item_num_id");
        JsonArray images = goods(itemId == null ? null : itemId.getAsString()).getAsJsonArray("detail_images");
        JsonArray pages = new JsonArray();
        for (JsonElement image : images) {
            pages.add("<img>" + image.getAsString() + "</img>");
        }
        JsonObject data = new JsonObject();
        data.add("images", images);
        data.add("pages", pages);
        return data;
    }
}
