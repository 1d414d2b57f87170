package com.fensato.shoppingguide;

import android.app.Application;

import com.fensato.shoppingguide.ui.widget.toast.ToastUtil;

import org.litepal.LitePal;

/**
 * The one-time set-up of the app.
 */
public class ShoppingGuideApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        LitePal.initialize(this);
        ToastUtil.init(this);
    }
}
