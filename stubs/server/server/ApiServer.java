// Stand-in for the app's API server (test source root): the JDK's HttpServer on 127.0.0.1, a free port.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One entry point, /index.php; the route is the parameter "r". Every answer is
 * {"status":0,"time":<ms>,"data":...}, or {"status":<code>,"time":<ms>,"msg":"..."} when the
 * route or an id is unknown or a parameter is bad. Data comes from the JSON files in
 * stubs/server/data/. A route is one entry of the map: routes.put("area/action", handler).
 */
public class ApiServer {

    public interface Route {
        JsonElement answer(Map<String, String> params) throws ApiError;
    }

    public static class ApiError extends Exception {
        final int status;

        public ApiError(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    private static final String DATA_DIR = "stubs/server/data/";

    private final Map<String, Route> routes = new HashMap<>();
    private final Gson gson = new Gson();
    private HttpServer http;

    public ApiServer() {
        GoodsRoutes.addTo(routes);
        BrandRoutes.addTo(routes);
        SaleRoutes.addTo(routes);
        DetailRoutes.addTo(routes);
        MsgRoutes.addTo(routes);
        UserRoutes.addTo(routes);
        SearchRoutes.addTo(routes);
        NineRoutes.addTo(routes);
        DdqRoutes.addTo(routes);
        CollectRoutes.addTo(routes);
        PersonalRoutes.addTo(routes);
        HomeRoutes.addTo(routes);
        ForecastRoutes.addTo(routes);
    }

    /**
     * Starts listening and returns the base URL, e.g. "http://127.0.0.1:40123/".
     */
    public String start() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/index.php", this::handle);
        http.start();
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = query(exchange.getRequestURI().getRawQuery());
        JsonObject answer = new JsonObject();
        long time = System.currentTimeMillis();
        try {
            Route route = routes.get(params.get("r"));
            if (route == null) {
                throw new ApiError(404, "unknown route: " + params.get("r"));
            }
            JsonElement data = route.answer(params);
            answer.addProperty("status", 0);
            answer.addProperty("time", time);
            answer.add("data", data);
        } catch (ApiError e) {
            answer.addProperty("status", e.status);
            answer.addProperty("time", time);
            answer.addProperty("msg", e.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            answer.addProperty("status", 500);
            answer.addProperty("time", time);
            answer.addProperty("msg", e.toString());
        }
        byte[] body = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> params = new HashMap<>();
        if (rawQuery == null) {
            return params;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return params;
    }

    /**
     * The JSON array in stubs/server/data/<file>.
     */
    static JsonArray read(String file) {
        try (Reader in = new InputStreamReader(new FileInputStream(DATA_DIR + file), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonArray();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + DATA_DIR + file, e);
        }
    }

    static int intParam(Map<String, String> params, String name, int byDefault) throws ApiError {
        String value = params.get(name);
        if (value == null || value.isEmpty()) {
            return byDefault;
        }
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            throw new ApiError(400, "bad " + name + ": " + value);
        }
    }

    /**
     * Page pageId (from 1) of pageSize (default 20) items: {"lists":[...],"totalCount":n}.
     */
    static JsonObject page(List<JsonElement> items, Map<String, String> params) throws ApiError {
        int pageId = intParam(params, "pageId", 1);
        int pageSize = intParam(params, "pageSize", 20);
        if (pageId < 1 || pageSize < 1) {
            throw new ApiError(400, "bad page: pageId=" + pageId + " pageSize=" + pageSize);
        }
        JsonArray lists = new JsonArray();
        long from = (long) (pageId - 1) * pageSize;
        for (long i = from; i < items.size() && i < from + pageSize; i++) {
            lists.add(items.get((int) i));
        }
        JsonObject data = new JsonObject();
        data.add("lists", lists);
        data.addProperty("totalCount", items.size());
        return data;
    }
}
