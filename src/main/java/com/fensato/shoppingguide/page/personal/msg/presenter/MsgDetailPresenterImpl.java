/*
 * Fetches one message's HTML by the id passed in the launching intent and shows it in the view's
 * WebView. initWebView configures that WebView: a user agent built from the default one,
 * JavaScript on, a JSBridge named "bridge", a WebViewClient that routes links and reports load
 * errors, and a chrome client that shows fullscreen video in a black touch-blocking layer on the
 * window's decor view. loadDetail signs a request, runs it on an IO thread, and handles the reply
 * on the main thread, where it URL-decodes and wraps the content before loading it. Loading and
 * error overlays are toggled around the request, and the retry button calls loadDetail again.
 * Calling initWebView first means the content renders with JavaScript and the bridge already in
 * place.
 */
package com.fensato.shoppingguide.page.personal.msg.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.fensato.shoppingguide.network.ApiClient;
import com.fensato.shoppingguide.network.ApiRequestHelper;
import com.fensato.shoppingguide.page.personal.msg.MsgDetailView;
import com.fensato.shoppingguide.page.personal.msg.bean.ResponseMessageDetail;
import com.fensato.shoppingguide.util.common.LogUtil;
import com.fensato.shoppingguide.util.web.UserAgentUtil;
import com.fensato.shoppingguide.util.html.HtmlContentUtil;
import com.fensato.shoppingguide.util.jsbridge.JSBridge;
import com.fensato.shoppingguide.util.jsbridge.JSBridgeWebChromeClient;
import com.fensato.shoppingguide.util.jsbridge.impl.BridgeImpl;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class MsgDetailPresenterImpl implements MsgDetailPresenter {

    /**
     * The activity starts dialer and link intents and owns the bridge registration; the
     * application context builds the video views.
     */
    private Activity activity;
    private Context context;
    private MsgDetailView view;

    /**
     * Shared match-parent params, used both for the video view inside its container and for the
     * container inside the decor view.
     */
    protected static final FrameLayout.LayoutParams fullScreenParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    private WebSettings webSettings;

    /**
     * Fullscreen video state: showCustomView sets these fields together and hideCustomView clears
     * them, and a non-null customView means a video is on screen.
     */
    private View customView;
    private FrameLayout videoContainer;
    private WebChromeClient.CustomViewCallback customViewCallback;

    /**
     * Read from the "intent_param" extra; if it is missing, loadDetail sends the text "null",
     * because "" + null yields "null".
     */
    private String messageId;

    /**
     * Reads the activity and intent from the view, so the view must already be attached to its
     * activity.
     */
    public MsgDetailPresenterImpl(MsgDetailView view) {
        this.view = view;
        this.activity = view.getActivity();
        this.context = view.getActivity().getApplicationContext();
        messageId = view.getIntent().getStringExtra("intent_param");
    }

    private void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // if a view already exists then immediately terminate the new one
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }

        // The video goes into a new container added on top of everything in the window's decor
        // view, so it covers the whole screen.
        FrameLayout decor = (FrameLayout) this.view.getActivity().getWindow().getDecorView();
        videoContainer = new TouchBlockFrameLayout(context);
        videoContainer.addView(view, fullScreenParams);
        decor.addView(videoContainer, fullScreenParams);
        // The view and callback are stored only after both views are attached, because
        // hideCustomView needs them to undo this.
        customView = view;
        customViewCallback = callback;
    }

    private void hideCustomView() {
        // Returns early when no video is shown, so a repeated hide call does nothing.
        if (customView == null) {
            return;
        }
        FrameLayout decor = (FrameLayout) this.view.getActivity().getWindow().getDecorView();
        decor.removeView(videoContainer);
        videoContainer = null;
        customView = null;
        // The fields are cleared before the callback runs, so any further hide call stops at the
        // null check above.
        customViewCallback.onCustomViewHidden();
    }

    private void showLoadError() {
        // The retry listener is set again on every error and replaces the previous one; loadDetail
        // then hides the error view through showLoading.
        if (view.getErrorView() != null) {
            view.getErrorView().setVisibility(View.VISIBLE);
            view.getRetryButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    loadDetail();
                }
            });
        }
    }

    private void showLoading() {
        // The error view is hidden before the loading view is shown, so a retry starts from a
        // clean screen; both views change only when an error view exists.
        if (view.getErrorView() != null) {
            view.getErrorView().setVisibility(View.GONE);
            view.getLoadingView().setVisibility(View.VISIBLE);
        }
    }

    private void hideLoading() {
        // Whether the loading view is hidden depends on the error view being present, the same
        // check showLoading uses.
        if (view.getErrorView() != null) {
            view.getLoadingView().setVisibility(View.GONE);
        }
    }

    @Override
    public void initWebView() {
        this.webSettings = view.getWebView().getSettings();
        // The custom user agent is built from the WebView's current default string.
        this.webSettings.setUserAgentString(UserAgentUtil.buildUserAgent(webSettings.getUserAgentString()));
        this.webSettings.setJavaScriptEnabled(true);
        // Registers BridgeImpl under the name "bridge" for this activity, for the page's
        // JavaScript to call.
        JSBridge.register(activity, "bridge", BridgeImpl.class);

        this.view.getWebView().setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                showLoadError();
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // In the newer callback, only main-frame failures show the error view, so a
                // failing image or script leaves the page visible.
                if (request.isForMainFrame()) {
                    showLoadError();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LogUtil.log("WebViewAcAdPresenter_initWebView_onPageFinished--UserAgentString-->" + MsgDetailPresenterImpl.this.view.getWebView().getSettings().getUserAgentString());
            }

            // Every URL is handled here, and returning true stops the WebView's own loading:
            // "tel:" links open the dialer, http and https load in the same WebView, and any other
            // scheme, such as "mailto:", goes to the system as ACTION_VIEW. A failed start, such
            // as when no app can handle the intent, is only logged.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("tel:")) {
                    final Intent intent = new Intent(Intent.ACTION_DIAL,
                            Uri.parse(url));
                    try {
                        activity.startActivity(intent);
                    } catch (Throwable throwable) {
                        LogUtil.log("MsgDetailAcPresenter--initWebView--shouldOverrideUrlLoading--throwable-->" + throwable.toString());
                    }
                } else if (url.startsWith("http:") || url.startsWith("https:")) {
                    view.loadUrl(url);
                } else {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    LogUtil.log("MsgDetailAcPresenter--initWebView--shouldOverrideUrlLoading-intent-scheme-->" + intent.getScheme());
                    try {
                        activity.startActivity(intent);
                    } catch (Throwable throwable) {
                        LogUtil.log("WebViewAcAdPresenter--initWebView--shouldOverrideUrlLoading--throwable-->" + throwable.toString());
                    }
                }
                return true;
            }
        });

        this.view.getWebView().setWebChromeClient(new JSBridgeWebChromeClient() {
            // Left empty, so no load progress is shown.
            @Override
            public void onProgressChanged(WebView webView, int i) {

            }

            @Override
            public void onReceivedTitle(WebView webView, String s) {
                super.onReceivedTitle(webView, s);
            }

            // Fullscreen video requests and exits are passed to showCustomView and hideCustomView.
            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                showCustomView(view, callback);
            }

            @Override
            public void onHideCustomView() {
                hideCustomView();
            }

            // An empty full-size frame is the placeholder while a video loads.
            @Override
            public View getVideoLoadingProgressView() {
                FrameLayout frameLayout = new FrameLayout(context);
                frameLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return frameLayout;
            }
        });
    }

    /**
     * Shows the loading view, then sends the route "r" and messageId, each encoded and then signed
     * together with the activity. The network call runs on the IO scheduler and the callbacks run
     * on the main thread, because they change views.
     */
    @Override
    public void loadDetail() {
        showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("r", ApiRequestHelper.encode("category/get-message-detail"));
        params.put("messageId", ApiRequestHelper.encode("" + messageId));

        ApiClient
                .create("http://api.example/")
                .getMessageDetail(ApiRequestHelper.sign(params, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseMessageDetail>() {

                    // A failed request swaps the loading view for the error view and logs the
                    // stack trace.
                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        showLoadError();
                        LogUtil.log("MessageAcPresenter--->" + Log.getStackTraceString(e));
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ResponseMessageDetail responseBody) {
                        hideLoading();
                        // Status 0 is the only success path; if it has no data, the loading view
                        // is hidden and nothing is loaded.
                        if (responseBody.getStatus() == 0) {
                            ResponseMessageDetail.DataBean data = responseBody.getData();
                            if (data != null) {
                                String html = data.getContent();
                                try {
                                    // The content arrives URL-encoded, for example "a%3Cb%3E+c"
                                    // becomes "a<b> c" (a plus sign becomes a space); if the
                                    // decode throws, the raw string is kept.
                                    html = URLDecoder.decode(html, "utf-8");
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                }
                                // The decoded HTML is wrapped by HtmlContentUtil and loaded as
                                // UTF-8 text/html with no base URL.
                                view.getWebView().loadDataWithBaseURL(null, HtmlContentUtil.wrap(html), "text/html", "utf-8", null);
                            }
                        } else {
                            showLoadError();
                        }
                    }
                });
    }

    /**
     * Black full-screen host for the fullscreen video.
     */
    static class TouchBlockFrameLayout extends FrameLayout {

        public TouchBlockFrameLayout(Context context) {
            super(context);
            setBackgroundColor(context.getResources().getColor(android.R.color.black));
        }

        /**
         * Returning true consumes any touch the video did not handle, so it never reaches the page
         * under this layer.
         */
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            return true;
        }
    }
}
