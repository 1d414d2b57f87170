package com.fensato.shoppingguide.push.tag;

/**
 * The push tag of the page the user is on; "-1" is none.
 */
public class PushTagManager {

    private static String tag = "-1";

    /**
     * Stored as given, null included; "-1" means no page.
     */
    public static void setTag(String tag) {
        PushTagManager.tag = tag;
    }
}
