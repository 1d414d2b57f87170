package com.fensato.shoppingguide.page.personal.msg;

import android.content.Intent;

import com.fensato.shoppingguide.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MsgDetailActivityTest {

    @Test
    public void showsTheMessageContent() throws Exception {
        TestServer.start();
        MessageActivityTest.login("1001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MsgDetailActivity.class)
                .putExtra("intent_param", "5001");
        MsgDetailActivity activity = Robolectric.buildActivity(MsgDetailActivity.class, intent).setup().get();
        TestServer.idle();

        String html = shadowOf(activity.getWebView()).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("<p>Your order <b>20190000</b> has left the warehouse &amp; is on its way.</p>"));
        assertTrue(html, html.startsWith("<html>"));
    }
}
