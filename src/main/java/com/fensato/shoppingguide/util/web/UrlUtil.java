package com.fensato.shoppingguide.util.web;

/**
 * Normalises an address before it is loaded.
 */
public class UrlUtil {

    /**
     * null -> "", "//host/…" -> "https://host/…", no scheme -> "http://…".
     */
    public static String formatUrl(String url) {
        if (url == null) {
            return "";
        }
        url = url.trim();
        // Protocol-relative addresses take https.
        if (url.startsWith("//")) {
            return "https:" + url;
        }
        if (!url.isEmpty() && !url.matches("^[a-zA-Z][a-zA-Z0-9+.-]*:.*")) {
            return "http://" + url;
        }
        return url;
    }
}
