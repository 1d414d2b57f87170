package com.fensato.shoppingguide.aapush.util;

import com.google.gson.Gson;

/**
 * JSON of the push messages.
 */
public class JsonUtil {

    public static <T> T fromJson(String json, Class<T> cls) {
        // Malformed JSON throws Gson's JsonSyntaxException; a null string gives null.
        return new Gson().fromJson(json, cls);
    }
}
