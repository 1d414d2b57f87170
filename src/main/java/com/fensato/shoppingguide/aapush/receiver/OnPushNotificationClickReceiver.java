package com.fensato.shoppingguide.aapush.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fensato.shoppingguide.aapush.bean.IntentDataBean;
import com.fensato.shoppingguide.aapush.bean.PushDataBean;
import com.fensato.shoppingguide.abdpush.PushRouter;
import com.fensato.shoppingguide.util.intent.global.JumpHelper;

/**
 * A tapped push notification: opens the screen its jump names, or the start page when it names none.
 */
public class OnPushNotificationClickReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // PushReceiver copied all of its extras into the click intent, so this is the PushDataBean
        // that was shown.
        PushDataBean pushData = (PushDataBean) intent.getSerializableExtra("pushData");
        // With no jump, a blank IntentDataBean is handed to the start page.
        if (pushData.getJump() != null) {
            JumpHelper.jump(pushData.getJump(), "push", context);
        } else {
            PushRouter.openIndexPage(context, new IntentDataBean());
        }
    }
}
