// Stand-in for the app's API server: login and the daily sign-in, and the user a request names.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;

class UserRoutes {

    // Points one sign-in adds.
    private static final int SIGN_IN_POINTS = 5;

    private static final JsonArray users = ApiServer.read("user.json");

    // u_id -> points total and the day of the last sign-in, kept while the server runs.
    static final Map<String, Integer> points = new HashMap<>();
    static final Map<String, LocalDate> signedOn = new HashMap<>();

    static void addTo(Map<String, ApiServer.Route> routes) {
        UserRoutes userRoutes = new UserRoutes();
        routes.put("user/login", userRoutes::login);
        routes.put("user/sign-in", userRoutes::signIn);
        routes.put("user/get-sign-state", userRoutes::signState);
    }

    /**
     * The user named by the request's u_id (the app adds it while logged in).
     */
    static JsonObject user(Map<String, String> params) throws ApiServer.ApiError {
        String uid = params.get("u_id");
        if (uid == null || uid.isEmpty()) {
            throw new ApiServer.ApiError(401, "Please log in first");
        }
        for (JsonElement item : users) {
            if (uid.equals(item.getAsJsonObject().get("u_id").getAsString())) {
                return item.getAsJsonObject();
            }
        }
        throw new ApiServer.ApiError(401, "Unknown user: " + uid);
    }

    /**
     * The user's data (the app's User_Info fields) when phone and password match.
     */
    private JsonObject login(Map<String, String> params) throws ApiServer.ApiError {
        String phone = params.get("phone");
        String password = params.get("password");
        if (phone == null || phone.isEmpty() || password == null || password.isEmpty()) {
            throw new ApiServer.ApiError(400, "Phone and password are required");
        }
        for (JsonElement item : users) {
            JsonObject user = item.getAsJsonObject();
            if (phone.equals(user.get("u_phone").getAsString())) {
                if (!password.equals(user.get("password").getAsString())) {
                    throw new ApiServer.ApiError(403, "Wrong password");
                }
                JsonObject data = user.deepCopy();
                data.remove("password");
                data.remove("point");
                return data;
            }
        }
        throw new ApiServer.ApiError(404, "No user with this phone number");
    }

    /**
     * Signs the user in for today: adds the day's points; a second time the same day is refused.
     */
    private synchronized JsonObject signIn(Map<String, String> params) throws ApiServer.ApiError {
        JsonObject user = user(params);
        String uid = user.get("u_id").getAsString();
        LocalDate today = LocalDate.now();
        if (today.equals(signedOn.get(uid))) {
            throw new ApiServer.ApiError(409, "Already signed in today");
        }
        int total = points.getOrDefault(uid, user.get("point").getAsInt()) + SIGN_IN_POINTS;
        points.put(uid, total);
        signedOn.put(uid, today);
        JsonObject data = new JsonObject();
        data.addProperty("point", total);
        data.addProperty("is_sign", 1);
        return data;
    }

    /**
     * Whether the user has signed in today, and the points total.
     */
    private synchronized JsonObject signState(Map<String, String> params) throws ApiServer.ApiError {
        JsonObject user = user(params);
        String uid = user.get("u_id").getAsString();
        JsonObject data = new JsonObject();
        data.addProperty("point", points.getOrDefault(uid, user.get("point").getAsInt()));
        data.addProperty("is_sign", LocalDate.now().equals(signedOn.get(uid)) ? 1 : 0);
        return data;
    }
}
