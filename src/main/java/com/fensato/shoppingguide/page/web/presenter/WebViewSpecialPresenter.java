/*
 * Shows one web address inside the host's WebView, with sharing and full-screen video support. The
 * constructor reads the title and address from the host's intent. initView sets the title, builds
 * the share list and installs a WebViewClient and a JSBridge-aware chrome client; loadUrl then
 * loads the formatted address, and showShareDialog opens a popup over the list that initView
 * built. initView must run before showShareDialog, because shareItems stays null until initShare
 * runs. Page callbacks drive the host's progress bar, refresh layout and error view, and
 * full-screen video is shown in a black container added to the window's decor view, with
 * customView marking whether one is on screen.
 */
package com.fensato.shoppingguide.page.web.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.dataoke.shoppingguide.app1167212.R;
import com.fensato.shoppingguide.dao.AppConfigDaoImpl;
import com.fensato.shoppingguide.dao.contract.AppConfigDao;
import com.fensato.shoppingguide.model.db.App_Config;
import com.fensato.shoppingguide.page.web.WebPageHost;
import com.fensato.shoppingguide.ui.widget.popshare.SharePopupWindow;
import com.fensato.shoppingguide.ui.widget.popshare.bean.PopShareBean;
import com.fensato.shoppingguide.util.common.LogUtil;
import com.fensato.shoppingguide.util.web.UrlUtil;
import com.fensato.shoppingguide.util.web.UserAgentUtil;
import com.fensato.shoppingguide.util.jsbridge.JSBridge;
import com.fensato.shoppingguide.util.jsbridge.JSBridgeWebChromeClient;
import com.fensato.shoppingguide.util.jsbridge.impl.BridgeImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：活动 Activity Presenter
 */

public class WebViewSpecialPresenter implements PageWebPresenter {
    // 自定义 intent 属性
    private Context context;
    /**
     * Used to start dialer and view intents, to register the JS bridge and to own the share popup;
     * context above is the application context, used only to build views.
     */
    private Activity activity;
    /**
     * Both come from intent extras and are null when the extra is missing; title is shown until
     * the page reports its own.
     */
    private String title;
    private String address;
    // presenterView
    private WebPageHost presenterView;
    /**
     * One shared match-parent layout, used both for the video view inside its container and for
     * the container inside the decor view.
     */
    protected static final FrameLayout.LayoutParams FULL_SCREEN_PARAMS = new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
    private FrameLayout customViewContainer;
    /**
     * Non-null exactly while a full-screen view is attached; showCustomView and hideCustomView
     * both test it.
     */
    private View customView;
    /**
     * Kept so hideCustomView can notify the same callback that showCustomView received.
     */
    private WebChromeClient.CustomViewCallback customViewCallback;
    private AppConfigDao dao;
    /**
     * Default instance kept when the config query returns no rows, so initShare still has an
     * object to read.
     */
    private App_Config appConfig = new App_Config();
    private WebSettings webSettings;
    /**
     * Four items filled by initShare and handed unchanged to every share popup.
     */
    private List<PopShareBean> shareItems;

    /**
     * Extras are read here, so the host must already return its activity and intent when the
     * presenter is constructed.
     */
    public WebViewSpecialPresenter(WebPageHost host) {
        this.presenterView = host;
        activity = presenterView.getActivity();
        context = presenterView.getActivity().getApplicationContext();
        title = presenterView.getIntent().getStringExtra("intent_title");
        address = presenterView.getIntent().getStringExtra("intent_webview_address");
    }


    /**
     *  全屏播放配置
     */
    static class BlackFrameLayout extends FrameLayout {
        public BlackFrameLayout(Context context) {
            super(context);
            setBackgroundColor(context.getResources().getColor(android.R.color.black));
        }

        // 消费触摸事件，防止穿透到下层视图
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            return true;
        }
    }


    /**
     * If a full-screen view is already showing, the new one is refused by calling its callback's
     * onCustomViewHidden at once; otherwise the view is wrapped in a BlackFrameLayout that covers
     * the whole decor view. The cast assumes the decor view is a FrameLayout.
     */
    private void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        if (customView != null) {
            callback.onCustomViewHidden();
        } else {
            FrameLayout decorView = (FrameLayout) presenterView.getActivity().getWindow().getDecorView();
            customViewContainer = new BlackFrameLayout(context);
            customViewContainer.addView(view, FULL_SCREEN_PARAMS);
            decorView.addView(customViewContainer, FULL_SCREEN_PARAMS);
            // Stored only after the container is attached, so customView being non-null always
            // means a container is in the decor view.
            customView = view;
            customViewCallback = callback;
        }
    }

    /**
     * 设置分享 信息
     */
    private void initShare() {
        dao = new AppConfigDaoImpl();
        // Uses the first row of the config query when there is one; with no rows, appConfig keeps
        // its default instance.
        if (dao.query("id=id", "id").size() > 0) {
            appConfig = dao.query("id=id", "id").get(0);
        }

        String appUrl = appConfig.getApp_url();
        // The page title from the intent and the configured app url are built into one text, which
        // every item below uses as its click url and the copy item also uses as its share content.
        String appShare = "给你分享一个超棒的优惠活动 [" + title + "]，精选好货限时特卖，免费领无门槛大额优惠券！活动地址" + appUrl;
        LogUtil.info("WebViewSpeSubAcPresenter---initShare--appShare-->" + appShare);
        String appShareModel = appConfig.getApp_share_model();

        // A new list each call, so a second initShare replaces the items instead of adding four
        // more.
        shareItems = new ArrayList<>();
        PopShareBean bean = new PopShareBean();
        // QQ
        bean.setItemName("QQ");
        bean.setIsVisible(1);
        bean.setItemType(1);
        bean.setClickUrl(appShare);
        bean.setItemIcon(R.drawable.share_qq);
        shareItems.add(bean);
        // 微信
        bean = new PopShareBean();
        bean.setItemName("微信");
        bean.setIsVisible(1);
        bean.setItemType(2);
        bean.setClickUrl(appShare);
        bean.setItemIcon(R.drawable.share_weixin);
        shareItems.add(bean);
        // 微博
        bean = new PopShareBean();
        bean.setItemName("微博");
        bean.setIsVisible(1);
        bean.setItemType(3);
        bean.setClickUrl(appShare);
        bean.setItemIcon(R.drawable.share_weibo);
        shareItems.add(bean);
        // 复制文案
        bean = new PopShareBean();
        bean.setItemName("复制文案");
        bean.setIsVisible(1);
        // Item types 1, 2, 3 and 6 are the values each entry passes to the popup; only this copy
        // entry also sets share content.
        bean.setItemType(6);
        bean.setClickUrl(appShare);
        bean.setShareContent(appShare);
        bean.setItemIcon(R.drawable.share_copy_link);
        shareItems.add(bean);
    }


    /**
     * 隐藏全屏视图
     */
    private void hideCustomView() {
        // Does nothing when no full-screen view is showing, so a hide request without a prior show
        // changes nothing.
        if (customView == null) {
            return;
        }

        FrameLayout decorView = (FrameLayout) presenterView.getActivity().getWindow().getDecorView();
        // The container is removed and both fields cleared before the callback runs, so the next
        // showCustomView is accepted.
        decorView.removeView(customViewContainer);
        customViewContainer = null;
        customView = null;
        customViewCallback.onCustomViewHidden();
    }

    /**
     * 展示异常
     */
    private void showErrorView() {
        // With no error view the method does nothing; otherwise the retry listener is set again
        // each time, replacing the last one, and reloads the current page, whose onPageStarted
        // then hides the error view.
        if (presenterView.getErrorView() != null) {
            presenterView.getErrorView().setVisibility(View.VISIBLE);
            presenterView.getRetryView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenterView.getWebView().reload();
                }
            });
        }
    }

    /**
     * 隐藏异常
     */
    private void hideErrorView() {
        if (presenterView.getErrorView() != null) {
            presenterView.getErrorView().setVisibility(View.GONE);
        }
    }

    @Override
    public void initView() {
        // The intent title shows until onReceivedTitle replaces it with the page's own title.
        presenterView.getTitleView().setText(title);
        initShare();
        webSettings = presenterView.getWebView().getSettings();
        // 自定义User-Agent
        webSettings.setUserAgentString(UserAgentUtil.buildUserAgent(webSettings.getUserAgentString()));
        webSettings.setJavaScriptEnabled(true);

        // 接入发布web和js交互的bridge
        JSBridge.register(activity, "bridge", BridgeImpl.class);
        presenterView.getWebView().setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LogUtil.info("WebViewSpeSubAcPresenter---onPageFinished--UserAgentString-->" + presenterView.getWebView().getSettings().getUserAgentString());
                // Stops the pull-to-refresh spinner and hides the progress bar once the page is
                // done, whether it loaded or failed.
                presenterView.getRefreshLayout().setRefreshing(false);
                presenterView.getProgressBar().setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                presenterView.getProgressBar().setVisibility(View.VISIBLE);
                // A new load or a retry clears any earlier error screen before the page arrives.
                hideErrorView();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // This older overload shows the error view for every reported error.
                showErrorView();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only main-frame failures show the error view, so a failing image or script does
                // not cover a page that loaded.
                if (request.isForMainFrame()) {
                    showErrorView();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Always returns true, so the WebView never follows a link by itself. tel: links
                // open the dialer, http and https links load into this same WebView, and any other
                // scheme becomes an ACTION_VIEW intent. For example, mailto:a goes to ACTION_VIEW;
                // if no app handles it, the exception is caught and logged and the page stays
                // where it was.
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL,
                            Uri.parse(url));
                    try {
                        activity.startActivity(intent);
                    } catch (Throwable throwable) {
                        LogUtil.error("WebViewSpeSubAcPresenter---shouldOverrideUrlLoading--throwable-->" + Log.getStackTraceString(throwable));
                    }
                } else if (url.startsWith("http:") || url.startsWith("https:")) {
                    // 重写url
                    view.loadUrl(url);
                } else {
                    // 特殊url beginactivity
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(url));
                    LogUtil.info("WebViewSpeSubAcPresenter---shouldOverrideUrlLoading-intent-scheme-->" + intent.getScheme());
                    try {
                        activity.startActivity(intent);
                    } catch (Throwable throwable) {
                        LogUtil.error("WebViewSpeSubAcPresenter---shouldOverrideUrlLoading--throwable-->" + Log.getStackTraceString(throwable));
                    }
                }
                return true;
            }
        });

        presenterView.getWebView().setWebChromeClient(new JSBridgeWebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Forwards the 0 to 100 progress value directly to the host's bar.
                presenterView.getProgressBar().setProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Here title is the callback parameter, the page's own title, which replaces the
                // intent title shown by initView.
                presenterView.getTitleView().setText(title);
            }

            @Override
            public View getVideoLoadingProgressView() {
                // An empty full-size frame is returned as the video loading view.
                FrameLayout frame = new FrameLayout(context);
                frame.setLayoutParams(new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                return frame;
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                showCustomView(view, callback);
            }

            @Override
            public void onHideCustomView() {
                hideCustomView();
            }

        });
    }

    @Override
    public void loadUrl() {
        // Only the first load uses the formatted address; the field itself keeps the raw intent
        // value.
        presenterView.getWebView().loadUrl(UrlUtil.formatUrl(address));
        LogUtil.info("WebViewAcAdPresenter_loadUrl--address-->" + address);
    }


    @Override
    public void showShareDialog() {
        // Uses the list built in initShare and anchors the popup to the host's parent view.
        SharePopupWindow sharePopupWindow = new SharePopupWindow(activity, presenterView.getParentView(), shareItems);
        sharePopupWindow.setTitle("分享到");
        sharePopupWindow.show();
    }
}
