// Stand-in for the app's API server: the search route.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class SearchRoutes {

    private static final int RECOMMEND_COUNT = 6;

    private final JsonArray goods = ApiServer.read("goods.json");
    // Search words that find goods their titles do not name: {"word":"...","ids":["10001",...]}.
    private final JsonArray words = ApiServer.read("search_words.json");

    static void addTo(Map<String, ApiServer.Route> routes) {
        SearchRoutes searchRoutes = new SearchRoutes();
        routes.put("search/get-search-list", searchRoutes::searchList);
    }

    /**
     * The goods whose title holds the keyword, then those its search word lists, a page at a
     * time: {"type":1,"list":[...],"help_tao":{"jump":{...}},"recommend":{"goodsList":[...]}}.
     * help_tao leads to the Taobao search of the keyword (a web page, jump type 2); recommend
     * holds the best sellers that the search did not find.
     */
    private JsonObject searchList(Map<String, String> params) throws ApiServer.ApiError {
        String keyword = params.get("keyword") == null ? "" : params.get("keyword").trim();
        if (keyword.isEmpty()) {
            throw new ApiServer.ApiError(400, "no keyword");
        }
        List<String> wordIds = new ArrayList<>();
        for (JsonElement word : words) {
            if (word.getAsJsonObject().get("word").getAsString().equalsIgnoreCase(keyword)) {
                for (JsonElement id : word.getAsJsonObject().getAsJsonArray("ids")) {
                    wordIds.add(id.getAsString());
                }
            }
        }
        List<JsonElement> found = new ArrayList<>();
        List<JsonElement> others = new ArrayList<>();
        String lower = keyword.toLowerCase(Locale.ROOT);
        for (JsonElement item : goods) {
            if (item.getAsJsonObject().get("title").getAsString().toLowerCase(Locale.ROOT).contains(lower)) {
                found.add(item);
            }
        }
        for (String id : wordIds) {
            for (JsonElement item : goods) {
                if (id.equals(item.getAsJsonObject().get("id").getAsString()) && !found.contains(item)) {
                    found.add(item);
                }
            }
        }
        for (JsonElement item : goods) {
            if (!found.contains(item)) {
                others.add(item);
            }
        }
        others.sort(Comparator.comparingInt((JsonElement item) -> item.getAsJsonObject().get("sell_num").getAsInt()).reversed());
        JsonArray recommendList = new JsonArray();
        for (int i = 0; i < others.size() && i < RECOMMEND_COUNT; i++) {
            recommendList.add(others.get(i));
        }

        JsonObject jump = new JsonObject();
        jump.addProperty("jump_type", 2);
        jump.addProperty("jump_value", "https://s.taobao.com/search?q=" + URLEncoder.encode(keyword, StandardCharsets.UTF_8));
        jump.addProperty("jump_title", keyword);
        JsonObject helpTao = new JsonObject();
        helpTao.add("jump", jump);
        JsonObject recommend = new JsonObject();
        recommend.add("goodsList", recommendList);

        JsonObject data = new JsonObject();
        data.addProperty("type", 1);
        data.add("list", ApiServer.page(found, params).get("lists"));
        data.add("help_tao", helpTao);
        data.add("recommend", recommend);
        return data;
    }
}
