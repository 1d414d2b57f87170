/*
 * Turns each push broadcast into a system notification. It reads the PushDataBean and the message
 * id from the incoming intent, and on API 26 and later registers a channel. It then wraps the same
 * extras, including "pushData", in a click broadcast aimed at this package. Tapping the
 * notification sends that broadcast and dismisses the notification.
 */
package com.fensato.shoppingguide.aapush.receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.dataoke.shoppingguide.app1167212.R;
import com.fensato.shoppingguide.aapush.bean.PushDataBean;

/**
 * Shows a notification for each arrived push; tapping it broadcasts ACTION_ON_NOTIFICATION_CLICK with the push.
 */
public class PushReceiver extends BroadcastReceiver {

    private static final String CHANNEL_ID = "push_message";

    @Override
    public void onReceive(Context context, Intent intent) {
        PushDataBean pushData = (PushDataBean) intent.getSerializableExtra("pushData");
        int messageId = intent.getIntExtra("messageId", 0);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder = new Notification.Builder(context);
        if (Build.VERSION.SDK_INT >= 26) {
            // Creating the channel again on every push is harmless, since Android leaves an
            // existing channel with the same id unchanged.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.push_channel_name), NotificationManager.IMPORTANCE_DEFAULT));
            builder.setChannelId(CHANNEL_ID);
        }
        Intent clickIntent = new Intent("com.mqtt.push.receiver.ACTION_ON_NOTIFICATION_CLICK");
        // Setting the package keeps the click broadcast inside this app.
        clickIntent.setPackage(context.getPackageName());
        clickIntent.putExtras(intent);
        // messageId is both the request code and the notification id. Pushes with different ids
        // get separate notifications and separate click intents. Two pushes with the same id,
        // including the default 0 when the extra is missing, replace each other, and
        // FLAG_UPDATE_CURRENT puts the newer extras into the existing PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, messageId, clickIntent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        String title = pushData.getMessage().getTitle();
        // An empty or null title falls back to the app name.
        builder.setSmallIcon(R.drawable.push_notification_icon)
                .setContentTitle(TextUtils.isEmpty(title) ? context.getString(R.string.app_name) : title)
                .setContentText(pushData.getMessage().getContent())
                .setContentIntent(pendingIntent)
                .setAutoCancel(true);
        manager.notify(messageId, builder.build());
    }
}
