// Stand-in for the app's API server: the personal centre (the user's points, sign-in state and estimates, the
// centre's modules) and the user's orders.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.YearMonth;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

class PersonalRoutes {

    // Modules of the centre: entries {"module":"tk_tools"|"activity"|"tools"|"config_act"|"footprint","name","icon","jump"}.
    private final JsonArray modules = ApiServer.read("personal_center.json");
    // Orders {"order_id","u_id","goods_id","title","pay_price","estimate","status" (1 pending, 2 credited,
    // 3 invalid),"days_ago","time"}: placed days_ago days before today at time.
    private final JsonArray orders = ApiServer.read("order.json");

    static void addTo(Map<String, ApiServer.Route> routes) {
        PersonalRoutes personalRoutes = new PersonalRoutes();
        routes.put("user/get-personal-info", personalRoutes::personalInfo);
        routes.put("personal/get-center-config", personalRoutes::centerConfig);
        routes.put("point/get-order-list", personalRoutes::orderList);
    }

    /**
     * The user's points total, whether signed in today, and the estimates of the valid orders of this month and
     * of today.
     */
    private JsonObject personalInfo(Map<String, String> params) throws ApiServer.ApiError {
        JsonObject user = UserRoutes.user(params);
        String uid = user.get("u_id").getAsString();
        BigDecimal month = BigDecimal.ZERO;
        BigDecimal today = BigDecimal.ZERO;
        for (JsonObject order : ordersOf(uid, 0)) {
            LocalDate day = LocalDate.now().minusDays(order.get("days_ago").getAsInt());
            if (order.get("status").getAsInt() != 3 && YearMonth.from(day).equals(YearMonth.now())) {
                month = month.add(order.get("estimate").getAsBigDecimal());
                if (day.equals(LocalDate.now())) {
                    today = today.add(order.get("estimate").getAsBigDecimal());
                }
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("point", UserRoutes.points.getOrDefault(uid, user.get("point").getAsInt()));
        data.addProperty("is_sign", LocalDate.now().equals(UserRoutes.signedOn.get(uid)) ? 1 : 0);
        data.addProperty("estimate_month", month.setScale(2).toPlainString());
        data.addProperty("estimate_today", today.setScale(2).toPlainString());
        return data;
    }

    /**
     * The modules grouped: three lists of grid entries, the banner and the footprint entry (null when absent).
     */
    private JsonObject centerConfig(Map<String, String> params) {
        JsonObject data = new JsonObject();
        for (String list : new String[]{"tk_tools", "activity", "tools"}) {
            data.add(list, new JsonArray());
        }
        for (JsonElement item : modules) {
            JsonObject module = item.getAsJsonObject().deepCopy();
            String name = module.remove("module").getAsString();
            if (data.has(name)) {
                data.getAsJsonArray(name).add(module);
            } else {
                data.add(name, module);
            }
        }
        return data;
    }

    /**
     * The user's orders of status type (0 = all), newest first, a page at a time; create_time in seconds.
     */
    private JsonObject orderList(Map<String, String> params) throws ApiServer.ApiError {
        String uid = UserRoutes.user(params).get("u_id").getAsString();
        int type = ApiServer.intParam(params, "type", 0);
        if (type < 0 || type > 3) {
            throw new ApiServer.ApiError(400, "Unknown order type: " + type);
        }
        List<JsonElement> found = new ArrayList<>();
        for (JsonObject order : ordersOf(uid, type)) {
            JsonObject row = order.deepCopy();
            row.remove("u_id");
            LocalDate day = LocalDate.now().minusDays(row.remove("days_ago").getAsInt());
            long time = day.atTime(LocalTime.parse(row.remove("time").getAsString())).atZone(ZoneId.systemDefault()).toEpochSecond();
            row.addProperty("create_time", time);
            found.add(row);
        }
        found.sort(Comparator.comparingLong((JsonElement row) -> row.getAsJsonObject().get("create_time").getAsLong()).reversed());
        return ApiServer.page(found, params);
    }

    private List<JsonObject> ordersOf(String uid, int type) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement item : orders) {
            JsonObject order = item.getAsJsonObject();
            if (uid.equals(order.get("u_id").getAsString()) && (type == 0 || type == order.get("status").getAsInt())) {
                found.add(order);
            }
        }
        return found;
    }
}
