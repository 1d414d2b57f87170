/*
 * Drives the message-detail screen under Robolectric against the local test server, logged in as
 * user 1001 and opening message 5001 through the intent_param extra. One test checks that the
 * message body reaches the WebView as a whole HTML document with its entities kept as written. The
 * other forces a network failure and checks the error view. It then retries and checks that the
 * body loads and that a later sub-resource load error leaves the error view hidden.
 */
package com.fensato.shoppingguide.page.personal.msg;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.fensato.shoppingguide.TestServer;
import com.fensato.shoppingguide.page.web.WebViewSpecialActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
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

        // The body is read from the last loadDataWithBaseURL call, so the page is rendered from a
        // string rather than loaded by URL; the &amp; in the expected text shows the entity is
        // passed through unchanged.
        String html = shadowOf(activity.getWebView()).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("<p>Your order <b>20190000</b> has left the warehouse &amp; is on its way.</p>"));
        assertTrue(html, html.startsWith("<html>"));
    }

    @Test
    public void netErrorShowsTheErrorViewWhoseRetryFetchesTheMessage() throws Exception {
        TestServer.start();
        MessageActivityTest.login("1001");
        // Points the API base at a loopback port, so the fetch made during setup fails and the
        // error view must show.
        System.setProperty("api.base.url", "http://127.0.0.1:1/");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MsgDetailActivity.class)
                .putExtra("intent_param", "5001");
        MsgDetailActivity activity = Robolectric.buildActivity(MsgDetailActivity.class, intent).setup().get();
        TestServer.idle();
        assertEquals(View.VISIBLE, activity.getErrorView().getVisibility());

        // Starting the test server again before the retry is what this test relies on for the
        // second fetch to succeed.
        TestServer.start();
        activity.getRetryButton().performClick();
        TestServer.idle();
        assertEquals(View.GONE, activity.getErrorView().getVisibility());
        WebView webView = activity.getWebView();
        assertTrue(shadowOf(webView).getLastLoadDataWithBaseURL().data.contains("has left the warehouse"));

        // A load error whose request is not for the main frame must not bring the error view back.
        shadowOf(webView).getWebViewClient().onReceivedError(webView, WebViewSpecialActivityTest.subResource(), null);
        assertEquals(View.GONE, activity.getErrorView().getVisibility());
    }
}
