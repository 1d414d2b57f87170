package com.fensato.shoppingguide.network;

import android.content.Context;

import com.fensato.shoppingguide.model.db.User_Info;

import org.litepal.crud.DataSupport;

import java.util.Map;

/**
 * Request parameters of the API server.
 */
public class ApiRequestHelper {

    private static final String APP_ID = "1167212";

    /**
     * Values go as they are: Retrofit URL-encodes the @QueryMap itself.
     */
    public static String encode(String value) {
        return value == null ? "" : value;
    }

    /**
     * Adds the parameters every request carries, and u_id when a user is logged in, and returns
     * the same map.
     */
    public static Map<String, String> sign(Map<String, String> params, Context context) {
        // Writes into the caller's map and returns it; keys already present are overwritten.
        params.put("app_id", APP_ID);
        // Seconds, not milliseconds: 1700000000123 ms gives "1700000000".
        params.put("timestamp", "" + System.currentTimeMillis() / 1000);
        // The first stored User_Info row. u_id is left out when there is none or it is logged out.
        User_Info userInfo = DataSupport.findFirst(User_Info.class);
        if (userInfo != null && userInfo.isLogin()) {
            params.put("u_id", userInfo.getU_id());
        }
        return params;
    }
}
