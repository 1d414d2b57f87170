/*
 * Declares what a presenter needs from the screen hosting it: the activity, its launch intent, the
 * web view, and the progress, error, retry and refresh views.
 */
package com.fensato.shoppingguide.page.web;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

/**
 * The host of a web page that WebViewTbAuthPresenter drives.
 */
public interface WebTbPageHost {

    Activity getActivity();

    Intent getIntent();

    WebView getWebView();

    View getErrorView();

    View getRetryView();

    SwipeToLoadLayout getRefreshLayout();

    ProgressBar getProgressBar();
}
