/*
 * Checks the general web page screen in two ways. Reached from a search's help row, its WebView
 * client and chrome client drive the progress bar, title, error view, retry and pull-to-refresh.
 * Opened directly with a title and a scheme-less address, its share popup builds text ending in
 * the app link stored in App_Config and sends it through a chooser or the clipboard. subResource()
 * is public and static so the other WebView screen tests can raise sub-resource errors the same
 * way.
 */
package com.fensato.shoppingguide.page.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1167212.R;
import com.fensato.shoppingguide.TestServer;
import com.fensato.shoppingguide.dao.AppConfigDaoImpl;
import com.fensato.shoppingguide.page.search.SearchResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;

@RunWith(RobolectricTestRunner.class)
public class WebViewSpecialActivityTest {

    private static final String TAOBAO_SEARCH = "https://s.taobao.com/search?q=%E6%AF%9B%E8%A1%A3";

    /** A request that is not for the page itself (an image, a script): it answers false to all. */
    public static WebResourceRequest subResource() {
        // A dynamic proxy needs no concrete class, and because every call returns false,
        // isForMainFrame() reports false.
        return (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, (proxy, method, args) -> false);
    }

    @Test
    public void searchHelpOpensTheWebPageWhichFollowsItsLoads() throws InterruptedException {
        TestServer.start();
        SearchResultActivity search = Robolectric.buildActivity(SearchResultActivity.class,
                SearchResultActivity.newIntent(RuntimeEnvironment.getApplication(), "毛衣")).setup().get();
        TestServer.idle();
        RecyclerView list = search.findViewById(R.id.recycler_search_result);
        // In this search's results the help row sits at position 1.
        list.getChildAt(1).findViewById(R.id.btn_empty_to_help_tao).performClick();
        Intent intent = shadowOf(search).getNextStartedActivity();
        assertEquals(WebViewSpecialActivity.class.getName(), intent.getComponent().getClassName());

        WebViewSpecialActivity activity = Robolectric.buildActivity(WebViewSpecialActivity.class, intent).setup().get();
        WebView webView = activity.getWebView();
        // The keyword from the search becomes the page title and picks the loaded address.
        assertEquals("毛衣", activity.getTitleView().getText().toString());
        assertEquals(TAOBAO_SEARCH, shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getUserAgentString().endsWith(" ShoppingGuide/1167212"));
        assertTrue(webView.getSettings().getJavaScriptEnabled());

        // The callbacks are invoked by hand through the shadow, since Robolectric's WebView loads
        // nothing itself.
        shadowOf(webView).getWebViewClient().onPageStarted(webView, TAOBAO_SEARCH, null);
        assertEquals(View.VISIBLE, activity.getProgressBar().getVisibility());
        shadowOf(webView).getWebChromeClient().onReceivedTitle(webView, "Taobao search");
        assertEquals("Taobao search", activity.getTitleView().getText().toString());
        // A sub-resource failure leaves the error view hidden, while the older onReceivedError
        // form, whose failing URL is the page address, shows it.
        shadowOf(webView).getWebViewClient().onReceivedError(webView, subResource(), null);
        assertEquals(View.GONE, activity.getErrorView().getVisibility());
        shadowOf(webView).getWebViewClient().onReceivedError(webView, -2, "offline", TAOBAO_SEARCH);
        assertEquals(View.VISIBLE, activity.getErrorView().getVisibility());
        // Retry reloads the WebView once; turning refreshing on reloads it a second time.
        activity.getRetryView().performClick();
        assertEquals(1, shadowOf(webView).getReloadInvocations());

        activity.getRefreshLayout().setRefreshing(true);
        assertEquals(2, shadowOf(webView).getReloadInvocations());
        // A load that starts and then finishes clears the error view, the progress bar and the
        // refresh state together.
        shadowOf(webView).getWebViewClient().onPageStarted(webView, TAOBAO_SEARCH, null);
        shadowOf(webView).getWebViewClient().onPageFinished(webView, TAOBAO_SEARCH);
        assertEquals(View.GONE, activity.getErrorView().getVisibility());
        assertEquals(View.GONE, activity.getProgressBar().getVisibility());
        assertFalse(activity.getRefreshLayout().isRefreshing());
    }

    @Test
    public void shareItemsCarryTheAppLink() {
        new AppConfigDaoImpl().query("id=id", "id");
        // The inserted app_url is the link each share text ends with.
        LitePal.getDatabase().execSQL("insert into App_Config (app_url) values (?)", new Object[]{"https://app.example/dl"});
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewSpecialActivity.class)
                .putExtra("intent_title", "Spring sale").putExtra("intent_webview_address", "//act.example/spring");
        WebViewSpecialActivity activity = Robolectric.buildActivity(WebViewSpecialActivity.class, intent).setup().get();
        assertEquals("https://act.example/spring", shadowOf(activity.getWebView()).getLastLoadedUrl());

        activity.findViewById(R.id.tv_web_share).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        ViewGroup items = popup.getContentView().findViewById(R.id.linear_popup_share_items);
        // Four share items; the first is QQ and the fourth copies to the clipboard.
        assertEquals(4, items.getChildCount());
        assertEquals("QQ", ((TextView) items.getChildAt(0).findViewById(R.id.tv_popup_share_item)).getText().toString());

        items.getChildAt(0).performClick();
        Intent send = shadowOf(activity).getNextStartedActivity();
        // The share goes out as a chooser wrapping a send intent. Its text ends with the page
        // title in brackets, a fixed promotional sentence and the app link, and the popup closes
        // after the choice.
        assertEquals(Intent.ACTION_CHOOSER, send.getAction());
        Intent text = send.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(text.getStringExtra(Intent.EXTRA_TEXT).endsWith("[Spring sale]，精选好货限时特卖，免费领无门槛大额优惠券！活动地址https://app.example/dl"));
        assertFalse(popup.isShowing());

        // The popup is opened again because the first choice dismissed it; the copied text must
        // match the sent text exactly.
        activity.findViewById(R.id.tv_web_share).performClick();
        popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((ViewGroup) popup.getContentView().findViewById(R.id.linear_popup_share_items)).getChildAt(3).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(text.getStringExtra(Intent.EXTRA_TEXT), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
