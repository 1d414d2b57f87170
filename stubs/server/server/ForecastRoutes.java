// Stand-in for the app's API server: the route of the goods coming soon (forecast).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

class ForecastRoutes {

    private final JsonArray goods = ApiServer.read("goods.json");
    private final JsonArray forecast = ApiServer.read("push_forecast.json");

    static void addTo(Map<String, ApiServer.Route> routes) {
        ForecastRoutes forecastRoutes = new ForecastRoutes();
        routes.put("goods/get-forecast-list", forecastRoutes::forecastList);
    }

    /**
     * Start of an entry: "day" days from today at "start".
     */
    private static LocalDateTime startOf(JsonObject entry) {
        return LocalDate.now().plusDays(entry.get("day").getAsInt())
                .atTime(LocalTime.parse(entry.get("start").getAsString()));
    }

    /**
     * The goods whose sale starts after now, the soonest first.
     */
    private JsonObject forecastList(Map<String, String> params) throws ApiServer.ApiError {
        LocalDateTime now = LocalDateTime.now();
        List<JsonObject> upcoming = new ArrayList<>();
        for (JsonElement item : forecast) {
            if (startOf(item.getAsJsonObject()).isAfter(now)) {
                upcoming.add(item.getAsJsonObject());
            }
        }
        upcoming.sort(Comparator.comparing(ForecastRoutes::startOf));
        List<JsonElement> found = new ArrayList<>();
        for (JsonObject entry : upcoming) {
            found.add(findGoods(entry.get("goods_id").getAsString()));
        }
        return ApiServer.page(found, params);
    }

    private JsonObject findGoods(String id) throws ApiServer.ApiError {
        for (JsonElement item : goods) {
            if (item.getAsJsonObject().get("id").getAsString().equals(id)) {
                return item.getAsJsonObject();
            }
        }
        throw new ApiServer.ApiError(404, "unknown goods id: " + id);
    }
}
