/*
 * Checks the Taobao authorization web screen, reached through a jump of type 4 whose value is the
 * authorization URL. A Robolectric shadow replaces AlibcTrade.openByUrl and keeps its arguments in
 * static fields. That lets the tests tell whether the screen handed the URL to the SDK or loaded
 * it in its own WebView. Which path is taken follows whether a package named com.taobao.taobao is
 * installed in the shadow package manager.
 */
package com.fensato.shoppingguide.page.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.AlibcTaokeParams;
import com.fensato.shoppingguide.util.intent.global.JumpHelper;
import com.fensato.shoppingguide.util.intent.global.bean.JumpBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = WebViewTbAuthActivityTest.ShadowAlibcTrade.class, instrumentedPackages = "com.alibaba.baichuan.android.trade")
public class WebViewTbAuthActivityTest {

    private static final String AUTH_URL = "https://oauth.taobao.com/authorize?response_type=token&client_id=1167212";

    /** Records what the presenter hands to Baichuan. */
    @Implements(AlibcTrade.class)
    public static class ShadowAlibcTrade {
        /**
         * Static because openByUrl is static; each field holds the argument from the latest call.
         */
        static String url;
        static WebView webView;
        static AlibcShowParams showParams;
        static AlibcTradeCallback callback;

        @Implementation
        protected static int openByUrl(Activity activity, String identity, String url, WebView webView,
                                       WebViewClient webViewClient, WebChromeClient webChromeClient,
                                       AlibcShowParams showParams, AlibcTaokeParams taokeParams,
                                       Map<String, String> exParams, AlibcTradeCallback tradeCallback) {
            ShadowAlibcTrade.url = url;
            ShadowAlibcTrade.webView = webView;
            ShadowAlibcTrade.showParams = showParams;
            ShadowAlibcTrade.callback = tradeCallback;
            // Returns 0 without opening anything.
            return 0;
        }
    }

    @Before
    public void setUp() {
        // Only url is cleared before each test, and it is the field that shows whether openByUrl
        // ran; the other fields keep whatever the last call stored.
        ShadowAlibcTrade.url = null;
    }

    private WebViewTbAuthActivity openFromJump() {
        // A plain Activity is the jump's source, so the started intent can be read from its
        // shadow.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        JumpBean jump = new com.google.gson.Gson().fromJson(
                "{\"jump_type\":4,\"jump_value\":\"" + AUTH_URL + "\",\"jump_title\":\"\"}", JumpBean.class);
        JumpHelper.jump(jump, "", from);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(WebViewTbAuthActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(WebViewTbAuthActivity.class, intent).setup().get();
    }

    @Test
    public void withoutTaobaoLoadsTheAuthPageItself() {
        WebViewTbAuthActivity activity = openFromJump();
        // With no Taobao package installed, openByUrl is never called, the WebView loads the URL
        // itself with the app suffix on its user agent, and a sub-resource error keeps the error
        // view hidden.
        assertNull(ShadowAlibcTrade.url);
        assertEquals(AUTH_URL, shadowOf(activity.getWebView()).getLastLoadedUrl());
        assertTrue(activity.getWebView().getSettings().getUserAgentString().endsWith(" ShoppingGuide/1167212"));
        shadowOf(activity.getWebView()).getWebViewClient().onReceivedError(activity.getWebView(), WebViewSpecialActivityTest.subResource(), null);
        assertEquals(View.GONE, activity.getErrorView().getVisibility());
    }

    @Test
    public void withTaobaoHandsTheUrlToBaichuan() {
        // Installing a package of this name is all this test does to make the screen take the SDK
        // path.
        PackageInfo taobao = new PackageInfo();
        taobao.packageName = "com.taobao.taobao";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(taobao);
        WebViewTbAuthActivity activity = openFromJump();
        assertEquals(AUTH_URL, ShadowAlibcTrade.url);
        // The SDK receives the screen's own WebView, along with show parameters and a result
        // callback.
        assertSame(activity.getWebView(), ShadowAlibcTrade.webView);
        assertNotNull(ShadowAlibcTrade.showParams);
        assertNotNull(ShadowAlibcTrade.callback);
    }
}
