// Stand-in for the app's API server: the logged-in user's messages.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class MsgRoutes {

    private final JsonArray messages = ApiServer.read("msg.json");

    static void addTo(Map<String, ApiServer.Route> routes) {
        MsgRoutes msgRoutes = new MsgRoutes();
        routes.put("category/get-all-message", msgRoutes::allMessages);
        routes.put("category/get-message-detail", msgRoutes::messageDetail);
    }

    /**
     * The user's messages (id, title, content, time, jump), a page at a time.
     */
    private JsonObject allMessages(Map<String, String> params) throws ApiServer.ApiError {
        String uid = UserRoutes.user(params).get("u_id").getAsString();
        List<JsonElement> found = new ArrayList<>();
        for (JsonElement item : messages) {
            JsonObject message = item.getAsJsonObject();
            if (uid.equals(message.get("u_id").getAsString())) {
                JsonObject row = message.deepCopy();
                row.remove("u_id");
                row.remove("detail");
                found.add(row);
            }
        }
        return ApiServer.page(found, params);
    }

    /**
     * One of the user's messages: its HTML, URL-encoded.
     */
    private JsonObject messageDetail(Map<String, String> params) throws ApiServer.ApiError {
        String uid = UserRoutes.user(params).get("u_id").getAsString();
        String id = params.get("messageId");
        for (JsonElement item : messages) {
            JsonObject message = item.getAsJsonObject();
            if (message.get("id").getAsString().equals(id) && uid.equals(message.get("u_id").getAsString())) {
                JsonObject data = new JsonObject();
                data.addProperty("content", URLEncoder.encode(message.get("detail").getAsString(), StandardCharsets.UTF_8));
                return data;
            }
        }
        throw new ApiServer.ApiError(404, "Unknown message: " + id);
    }
}
