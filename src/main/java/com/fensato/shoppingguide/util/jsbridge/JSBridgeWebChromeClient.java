package com.fensato.shoppingguide.util.jsbridge;

import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * A WebChromeClient that hands the page's prompt(...) calls to JSBridge.
 */
public class JSBridgeWebChromeClient extends WebChromeClient {

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        // Every prompt is consumed and shows no dialog. A prompt that is not a bridge call is
        // confirmed with null.
        result.confirm(JSBridge.callJava(view, message));
        return true;
    }
}
