/*
 * Shows short toasts from any thread with the context kept by init. show drops the text silently
 * until init has run, then posts the toast to the main looper so calls from background threads
 * also work.
 */
package com.fensato.shoppingguide.ui.widget.toast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Short toasts without a Context at the call site; the Application calls init once.
 */
public class ToastUtil {

    /**
     * The application context, so holding it statically keeps no Activity alive.
     */
    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void show(final String text) {
        if (appContext == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(appContext, text, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
