/*
 * What the message-detail presenter reads from its screen: the host activity, the launch intent,
 * the WebView, and the loading, error and retry views.
 */
package com.fensato.shoppingguide.page.personal.msg;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

public interface MsgDetailView {

    Activity getActivity();

    Intent getIntent();

    WebView getWebView();

    View getLoadingView();

    View getErrorView();

    View getRetryButton();
}
