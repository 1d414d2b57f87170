/*
 * Prepares the host's WebView for an authorization page whose address comes from the intent, then
 * opens that address in the WebView or through AlibcTrade. initView must run before loadUrl,
 * because it builds the WebViewClient and JSBridgeWebChromeClient, keeps them in fields, and
 * loadUrl passes these same two clients to AlibcTrade.openByUrl. loadUrl first loads the formatted
 * address. It then checks with AppInstallUtil and either calls AlibcTrade with native open
 * parameters or loads the raw address into the WebView again. Page callbacks drive the host's
 * progress bar, refresh layout and error view.
 */
package com.fensato.shoppingguide.page.web.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.common.utils.AlibcLogger;
import com.fensato.shoppingguide.aapush.bean.IntentDataBean;
import com.fensato.shoppingguide.page.web.WebTbPageHost;
import com.fensato.shoppingguide.util.common.AppInstallUtil;
import com.fensato.shoppingguide.util.common.LogUtil;
import com.fensato.shoppingguide.util.web.UrlUtil;
import com.fensato.shoppingguide.util.web.UserAgentUtil;
import com.fensato.shoppingguide.util.jsbridge.JSBridge;
import com.fensato.shoppingguide.util.jsbridge.JSBridgeWebChromeClient;
import com.fensato.shoppingguide.util.jsbridge.impl.BridgeImpl;

/**
 * 说明：淘宝授权 Activity Presenter
 */

public class WebViewTbAuthPresenter implements TbAuthPresenter {
    // 自定义 intent 属性
    private Context context;
    private Activity activity;
    /**
     * Raw address from the intent, null if the extra is missing; only the first load in loadUrl
     * formats it.
     */
    private String url;
    private int openType;
    private IntentDataBean intentBean;
    // presenterView
    private WebTbPageHost presenterHost;
    private WebSettings webSettings;
    /**
     * Both clients are kept as fields so loadUrl can pass them to AlibcTrade.openByUrl; they are
     * null until initView runs.
     */
    private WebViewClient webClient;
    private JSBridgeWebChromeClient chromeClient;

    public WebViewTbAuthPresenter(WebTbPageHost host) {
        this.presenterHost = host;
        activity = presenterHost.getActivity();
        context = presenterHost.getActivity().getApplicationContext();
        // 初始化自定义 intent 属性
        url = presenterHost.getIntent().getStringExtra("intent_webview_address");
        // Falls back to 30000 when the intent has no such extra.
        openType = presenterHost.getIntent().getIntExtra("intent_type", 30000);
        // Cast from the serializable extra; null when the extra is absent.
        intentBean = (IntentDataBean) presenterHost.getIntent().getSerializableExtra("intentBean");
    }


    /**
     * 展示异常
     */
    private void showErrorView() {
        // With no error view the method does nothing; otherwise each call sets a new retry
        // listener that reloads the current page.
        if (presenterHost.getErrorView() != null) {
            presenterHost.getErrorView().setVisibility(View.VISIBLE);
            presenterHost.getRetryView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenterHost.getWebView().reload();
                }
            });
        }
    }

    /**
     * 隐藏异常
     */
    private void hideErrorView() {
        if (presenterHost.getErrorView() != null) {
            presenterHost.getErrorView().setVisibility(View.GONE);
        }
    }

    @Override
    public void initView() {
        webSettings = presenterHost.getWebView().getSettings();
        // 自定义User-Agent
        webSettings.setUserAgentString(UserAgentUtil.buildUserAgent(webSettings.getUserAgentString()));
        webSettings.setJavaScriptEnabled(true);

        // 接入发布web和js交互的bridge
        JSBridge.register(activity, "bridge", BridgeImpl.class);
        webClient = new WebViewClient(){

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LogUtil.info("WebViewTbAuthAcPresenter---initWebView-onPageFinished--UserAgentString-->" + presenterHost.getWebView().getSettings().getUserAgentString());
                presenterHost.getProgressBar().setVisibility(View.GONE);
                // Hides progress and stops the refresh spinner on every finished load, including
                // failed ones.
                presenterHost.getRefreshLayout().setRefreshing(false);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                presenterHost.getProgressBar().setVisibility(View.VISIBLE);
                // Each new load clears an earlier error screen, so a retry that succeeds leaves no
                // error view behind.
                hideErrorView();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                showErrorView();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only main-frame failures show the error view; the older overload above shows it
                // for every reported error.
                if (request.isForMainFrame()) {
                    showErrorView();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returns true in all cases: tel: opens the dialer, http and https load in this
                // WebView, and other schemes go to ACTION_VIEW. Start failures are caught and
                // logged with only the exception's toString.
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_DIAL,
                            Uri.parse(url));
                    try {
                        activity.startActivity(intent);
                    } catch (Throwable throwable) {
                        LogUtil.info("WebViewTbAuthAcPresenter--initWebView--shouldOverrideUrlLoading--throwable-->" + throwable.toString());
                    }
                } else if (url.startsWith("http:") || url.startsWith("https:")) {
                    // 重写url
                    view.loadUrl(url);
                } else {
                    // 特殊url beginactivity
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(url));
                    LogUtil.info("WebViewTbAuthAcPresenter--initWebView--shouldOverrideUrlLoading-intent-Scheme-->" + intent.getScheme());
                    try {
                        activity.startActivity(intent);
                    } catch (Throwable throwable) {
                        LogUtil.info("WebViewTbAuthAcPresenter--initWebView--shouldOverrideUrlLoading--throwable-->" + throwable.toString());
                    }
                }
                return true;
            }
        };
        presenterHost.getWebView().setWebViewClient(webClient);

        chromeClient = new JSBridgeWebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                presenterHost.getProgressBar().setProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // The title is passed only to the superclass; this presenter never changes the
                // host's title view.
                super.onReceivedTitle(view, title);
            }
        };
        presenterHost.getWebView().setWebChromeClient(chromeClient);
    }


    @Override
    public void loadUrl() {
        // Starts loading the formatted address at once; each branch below then starts another load
        // with the unformatted address.
        presenterHost.getWebView().loadUrl(UrlUtil.formatUrl(url));
        // 淘宝授权
        if (AppInstallUtil.isTaobaoInstalled(context)) {//安装了淘宝客户端
            AlibcShowParams showParams = new AlibcShowParams();
            // Native open type, a client type string and an empty back url are sent as the
            // AlibcTrade show parameters.
            showParams.setOpenType(OpenType.Native);
            showParams.setClientType("taobao");
            showParams.setBackUrl("");
            // Passes the activity, the raw address, the host's WebView and the two clients from
            // initView; the callback only logs the result.
            AlibcTrade.openByUrl(activity, "", url, presenterHost.getWebView(), webClient, chromeClient, showParams, null, null, new AlibcTradeCallback() {
                @Override
                public void onTradeSuccess(AlibcTradeResult alibcTradeResult) {
                    AlibcLogger.i("WebViewTbAuthAcPresenter", "request success");
                }

                @Override
                public void onFailure(int code, String msg) {
                    //请求失败
                    LogUtil.error("WebViewTbAuthAcPresenter", "code=" + code + ", msg=" + msg);
                }
            });
        } else {
            // 未安装淘宝客户端
            presenterHost.getWebView().loadUrl(url);
        }
    }

}
