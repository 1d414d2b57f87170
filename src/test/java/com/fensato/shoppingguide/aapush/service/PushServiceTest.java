package com.fensato.shoppingguide.aapush.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1167212.R;
import com.fensato.shoppingguide.TestServer;
import com.fensato.shoppingguide.page.detail.GoodsDetailNewActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class PushServiceTest {

    @Test
    public void publishedMessageEndsInNotificationWhoseClickOpensNamedScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestServer.start();
        // The broker starts before the service is created, so the push settings already point at
        // it.
        TestServer.startBroker(app);
        JsonObject payload = new JsonObject();
        // The content field holds JSON text nested as a string. Single quotes are swapped for
        // double quotes only to keep the literal readable.
        payload.addProperty("content", ("{'message':{'title':'New goods','content':'Wool coat'},"
                + "'jump':{'jump_type':1,'jump_value':'10004'}}").replace('\'', '"'));
        // Published before the service exists, so the service gets the message only through
        // retention once it subscribes.
        TestServer.publishRetained("back_operator_push_message", payload.toString());

        ServiceController<PushService> service = Robolectric.buildService(PushService.class).create();
        ShadowNotificationManager notifications = shadowOf(app.getSystemService(NotificationManager.class));
        // Polls for up to ten seconds. The message arrives on an MQTT thread, and the notification
        // may need main-looper work.
        long end = System.currentTimeMillis() + 10000;
        while (notifications.size() == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // With no notification within the limit, get(0) throws and fails the test.
        Notification notification = notifications.getAllNotifications().get(0);
        assertEquals("New goods", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Wool coat", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // Robolectric records the activity the content intent starts instead of launching it.
        notification.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        // The recorded intent is replayed into a real activity. The title proves it carries goods
        // 10004.
        GoodsDetailNewActivity activity = Robolectric.buildActivity(GoodsDetailNewActivity.class, started).setup().get();
        TestServer.idle();
        assertEquals("羊毛呢大衣女中长款双面呢外套",
                ((TextView) activity.findViewById(R.id.tv_goods_detail_title)).getText().toString());
        // The alarm checked next is read after destroy(). getNextScheduledAlarm is null if none
        // was scheduled.
        service.destroy();
        // the restart alarm's intent is immutable, as Android 12 and later require
        assertTrue(shadowOf(shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm().operation).isImmutable());
    }
}
