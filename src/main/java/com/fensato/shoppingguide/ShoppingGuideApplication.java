package com.fensato.shoppingguide;

import android.app.Application;

/**
 * The one-time set-up of the app.
 */
public class ShoppingGuideApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
