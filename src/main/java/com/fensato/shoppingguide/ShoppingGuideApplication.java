package com.fensato.shoppingguide;

import android.app.Application;
import android.content.Intent;

import com.fensato.shoppingguide.aapush.service.PushService;
import com.fensato.shoppingguide.ui.widget.toast.ToastUtil;

import org.litepal.LitePal;

/**
 * The one-time set-up of the app; starts the MQTT push service.
 */
public class ShoppingGuideApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // LitePal and the toast helper are set up before the push service starts, so work it
        // triggers can use both.
        LitePal.initialize(this);
        ToastUtil.init(this);
        startService(new Intent(this, PushService.class));
    }
}
