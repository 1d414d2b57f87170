/*
 * Thin wrappers over android.util.Log that use one fixed tag unless the caller passes its own.
 */
package com.fensato.shoppingguide.util.common;

import android.util.Log;

/**
 * Logging for the app and the push module.
 */
public class LogUtil {

    private static final String TAG = "ShoppingGuide";

    public static void log(String msg) {
        // String.valueOf makes a null message log as the text "null".
        Log.d(TAG, String.valueOf(msg));
    }

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
