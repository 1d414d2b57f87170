package com.fensato.shoppingguide.util.web;

/**
 * 自定义User-Agent: the WebView's own agent with the app's marker.
 */
public class UserAgentUtil {

    public static String buildUserAgent(String defaultUserAgent) {
        String marker = "ShoppingGuide/1167212";
        // A null agent yields the marker alone. Otherwise the marker follows a single space.
        return defaultUserAgent == null ? marker : defaultUserAgent + " " + marker;
    }
}
