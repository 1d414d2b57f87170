/*
 * Maps prompt text from a web page to a static Java method. register scans a class once and stores
 * its matching methods under a name in the shared static map. callJava, reached from
 * JSBridgeWebChromeClient, parses the text as a URI, chooses the table by host and the method by
 * path, then invokes the method with the query parsed as JSON. A name must be registered before
 * the page calls it; registering the same name again replaces its methods.
 */
package com.fensato.shoppingguide.util.jsbridge;

import android.app.Activity;
import android.net.Uri;
import android.webkit.WebView;

import com.fensato.shoppingguide.util.common.LogUtil;

import org.json.JSONObject;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

/**
 * The bridge from a page's JavaScript to the app: the page calls
 * prompt("JSBridge://<name>/<method>?<json>"), JSBridgeWebChromeClient hands the text here, and
 * the public static method(WebView, JSONObject) of the class registered under name runs.
 */
public class JSBridge {

    private static final Map<String, Map<String, Method>> exposed = new HashMap<>();

    /**
     * The activity argument is not read; methods without the exact public static (WebView,
     * JSONObject) shape are skipped without notice.
     */
    public static void register(Activity activity, String exposedName, Class<?> clazz) {
        Map<String, Method> methods = new HashMap<>();
        // getDeclaredMethods finds only methods declared by clazz itself, not inherited ones.
        for (Method method : clazz.getDeclaredMethods()) {
            Class<?>[] types = method.getParameterTypes();
            if (Modifier.isStatic(method.getModifiers()) && Modifier.isPublic(method.getModifiers())
                    && types.length == 2 && types[0] == WebView.class && types[1] == JSONObject.class) {
                methods.put(method.getName(), method);
            }
        }
        exposed.put(exposedName, methods);
    }

    static String callJava(WebView webView, String message) {
        Uri uri = Uri.parse(message == null ? "" : message);
        if (!"jsbridge".equalsIgnoreCase(uri.getScheme())) {
            return null;
        }
        Map<String, Method> methods = exposed.get(uri.getHost());
        String path = uri.getPath();
        // Slashes are stripped, so "/getInfo" becomes "getInfo"; an unknown host or a missing path
        // yields no method.
        Method method = methods == null || path == null ? null : methods.get(path.replace("/", ""));
        if (method == null) {
            return null;
        }
        try {
            String query = uri.getQuery();
            Object result = method.invoke(null, webView, new JSONObject(query == null || query.isEmpty() ? "{}" : query));
            // This text becomes the prompt's result; a void method or a null return gives null.
            return result == null ? null : result.toString();
        } catch (Exception e) {
            // Any failure, whether bad JSON or an exception thrown inside the method, is logged
            // and answered with null.
            LogUtil.log("JSBridge--callJava-->" + e);
            return null;
        }
    }
}
