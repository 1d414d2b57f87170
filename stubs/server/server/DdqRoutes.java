// Stand-in for the app's API server: the timed-rush (ddq) routes.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The rounds are the slots of ddq_rounds.json (day relative to today, start time, goods ids, in
 * time order) placed on the calendar now; a round has ended once the next one has started, runs
 * from its start until then, and is upcoming before its start.
 */
class DdqRoutes {

    private static final DateTimeFormatter ROUND = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String[] STATUS_TEXTS = {"Ended", "Rushing", "Upcoming"};

    private final JsonArray slots = ApiServer.read("ddq_rounds.json");
    private final Map<String, JsonElement> goodsById = new HashMap<>();

    private DdqRoutes() {
        for (JsonElement item : ApiServer.read("goods.json")) {
            goodsById.put(item.getAsJsonObject().get("id").getAsString(), item);
        }
    }

    static void addTo(Map<String, ApiServer.Route> routes) {
        DdqRoutes ddqRoutes = new DdqRoutes();
        routes.put("ddq/get-rounds", ddqRoutes::rounds);
        routes.put("ddq/get-round-goods", ddqRoutes::roundGoods);
    }

    private LocalDateTime start(int slot, LocalDate today) {
        JsonObject item = slots.get(slot).getAsJsonObject();
        return today.plusDays(item.get("day").getAsInt()).atTime(LocalTime.parse(item.get("time").getAsString()));
    }

    /**
     * [{round, round_show, status (0 ended, 1 running, 2 upcoming), status_text}].
     */
    private JsonArray rounds(Map<String, String> params) {
        LocalDateTime now = LocalDateTime.now();
        JsonArray rounds = new JsonArray();
        for (int i = 0; i < slots.size(); i++) {
            LocalDateTime start = start(i, now.toLocalDate());
            int status = 1;
            if (now.isBefore(start)) {
                status = 2;
            } else if (i + 1 < slots.size() && !now.isBefore(start(i + 1, now.toLocalDate()))) {
                status = 0;
            }
            JsonObject round = new JsonObject();
            round.addProperty("round", ROUND.format(start));
            round.add("round_show", slots.get(i).getAsJsonObject().get("time"));
            round.addProperty("status", status);
            round.addProperty("status_text", STATUS_TEXTS[status]);
            rounds.add(round);
        }
        return rounds;
    }

    /**
     * The goods of the round whose start is "round", a page at a time.
     */
    private JsonObject roundGoods(Map<String, String> params) throws ApiServer.ApiError {
        String round = params.get("round");
        for (int i = 0; i < slots.size(); i++) {
            if (ROUND.format(start(i, LocalDate.now())).equals(round)) {
                List<JsonElement> found = new ArrayList<>();
                for (JsonElement id : slots.get(i).getAsJsonObject().getAsJsonArray("goods")) {
                    found.add(goodsById.get(id.getAsString()));
                }
                return ApiServer.page(found, params);
            }
        }
        throw new ApiServer.ApiError(404, "unknown round: " + round);
    }
}
