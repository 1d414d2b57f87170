package com.fensato.shoppingguide.util.intent;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

/**
 * Opens system screens.
 */
public class IntentHelper {

    /**
     * Opens the system network settings (the "go to settings" link of the network-error views).
     */
    public static void openNetSetting(Context context) {
        Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
        // Starting an activity from a non-Activity context needs a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // The same intent is retried with the general settings screen and keeps its flags. If
            // that screen is missing too, the exception reaches the caller.
            context.startActivity(intent.setAction(Settings.ACTION_SETTINGS));
        }
    }
}
