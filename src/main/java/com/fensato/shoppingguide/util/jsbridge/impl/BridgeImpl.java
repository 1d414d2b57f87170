package com.fensato.shoppingguide.util.jsbridge.impl;

/**
 * The methods the app's web pages may call through JSBridge under the name "bridge":
 * public static ... m(WebView, JSONObject). No page of the app calls one yet.
 */
public class BridgeImpl {
}
