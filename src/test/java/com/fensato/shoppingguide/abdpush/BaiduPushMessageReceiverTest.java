package com.fensato.shoppingguide.abdpush;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.baidu.android.pushservice.PushMessageReceiver;
import com.dataoke.shoppingguide.app1167212.R;
import com.fensato.shoppingguide.TestServer;
import com.fensato.shoppingguide.aapush.bean.IntentDataBean;
import com.fensato.shoppingguide.page.detail.GoodsDetailNewActivity;
import com.fensato.shoppingguide.page.index.aindex.IndexActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BaiduPushMessageReceiverTest {

    /**
     * Sends a notification click with the given custom content to this app and returns the
     * activity it started, or null if none.
     */
    private Intent click(String customContent) {
        Application app = RuntimeEnvironment.getApplication();
        // setPackage keeps delivery inside this app.
        app.sendBroadcast(new Intent(PushMessageReceiver.ACTION_NOTIFICATION_CLICKED).setPackage(app.getPackageName())
                .putExtra(PushMessageReceiver.EXTRA_CUSTOM_CONTENT, customContent));
        // Receivers run on the main looper. Idling delivers the broadcast before the started
        // activity is read.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void clickOnGoodsOpensItsDetail() throws Exception {
        // The detail page loads its goods from the server.
        TestServer.start();
        GoodsDetailNewActivity activity = Robolectric.buildActivity(GoodsDetailNewActivity.class,
                click("{\"shangpin\":\"10002\"}")).setup().get();
        TestServer.idle();
        assertEquals("高腰直筒牛仔裤女显瘦九分裤",
                ((TextView) activity.findViewById(R.id.tv_goods_detail_title)).getText().toString());
    }

    @Test
    public void clickOnNewArrivalsOpensHome() {
        // A "shangxin" click routes to IndexActivity with the url "Index" and opens the home tab.
        Intent intent = click("{\"shangxin\":1}");
        assertEquals("Index", ((IntentDataBean) intent.getSerializableExtra("intentBean")).getUrl());
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class, intent).setup().get();
        assertEquals(IndexActivity.TAB_HOME, activity.getCurrentTab());
    }
}
