// Plain stand-in for Alibaba Baichuan's trade SDK (vendor repository only; the service is not rebuilt): opening a url
// loads it into the given WebView.
package com.alibaba.baichuan.android.trade;

import android.app.Activity;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.AlibcTaokeParams;

import java.util.Map;

public class AlibcTrade {

    public static int openByUrl(Activity activity, String identity, String url, WebView webView,
                                WebViewClient webViewClient, WebChromeClient webChromeClient,
                                AlibcShowParams showParams, AlibcTaokeParams taokeParams,
                                Map<String, String> exParams, AlibcTradeCallback tradeCallback) {
        // Only loads url; the SDK also reports through tradeCallback.
        webView.loadUrl(url);
        return 0;
    }
}
