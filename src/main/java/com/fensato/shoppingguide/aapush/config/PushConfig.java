/*
 * Reads and writes the MQTT push settings in one private SharedPreferences file; each getter
 * returns the stored value, or a built-in default when nothing is stored under its key. Only the
 * server URI has a setter in this class, so the other keys keep their defaults unless something
 * writes them.
 */
package com.fensato.shoppingguide.aapush.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

/**
 * Settings of the MQTT push, kept in the SharedPreferences "push_config", with their defaults.
 */
public class PushConfig {

    private static final String PREFS_NAME = "push_config";

    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static String getUserName(Context context) {
        return getPrefs(context).getString("user_name", "");
    }

    public static String getPassword(Context context) {
        return getPrefs(context).getString("password", "");
    }

    public static String getSubscribeTopic(Context context) {
        return getPrefs(context).getString("subscribe_topic", "back_operator_push_message");
    }

    /**
     * One id per device: the topic and the device's ANDROID_ID.
     */
    public static String getClientId(Context context) {
        // With no stored id, the default is rebuilt on every call from the subscribe topic, an
        // underscore and ANDROID_ID, so it follows the current topic. The default string is
        // computed even when an id is stored, because Java evaluates the argument before getString
        // runs.
        return getPrefs(context).getString("client_id", getSubscribeTopic(context) + "_"
                + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
    }

    public static String getServerUri(Context context) {
        return getPrefs(context).getString("server_uri", "tcp://203.0.113.10:18183");
    }

    public static void setServerUri(Context context, String serverUri) {
        getPrefs(context).edit().putString("server_uri", serverUri).apply();
    }

    /**
     * Defaults to MQTT QoS 1, at-least-once delivery.
     */
    public static int getQos(Context context) {
        return getPrefs(context).getInt("qos", 1);
    }

    /**
     * 1: clean session.
     */
    public static int getCleanSessionFlag(Context context) {
        // Defaults to 0, so without a stored value the broker keeps the session across reconnects.
        return getPrefs(context).getInt("clean_session", 0);
    }
}
