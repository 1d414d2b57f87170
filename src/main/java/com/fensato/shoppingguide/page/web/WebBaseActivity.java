/*
 * Provides the shared screen for web pages. It inflates one layout, finds the web view, refresh
 * layout, progress bar and error and retry views, and hands them out through the WebTbPageHost
 * getters so a presenter can drive them. BaseActivity.onCreate calls initView before initListener,
 * so the views exist by the time listeners are attached. A pull-to-refresh reloads the page
 * currently shown.
 */
package com.fensato.shoppingguide.page.web;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1167212.R;
import com.fensato.shoppingguide.ui.activity.base.BaseActivity;

/**
 * What the web pages share: the page with its refresh, progress and error views; back goes back in the page first.
 */
public abstract class WebBaseActivity extends BaseActivity implements WebTbPageHost, OnRefreshListener {

    private SwipeToLoadLayout refreshLayout;
    private WebView webView;
    private ProgressBar progressBar;
    private View errorView;
    private View retryView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_page;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // These lookups happen in initView, so every getter below returns null until
        // BaseActivity.onCreate has reached that step.
        refreshLayout = (SwipeToLoadLayout) findViewById(R.id.swipe_layout_web);
        webView = (WebView) findViewById(R.id.swipe_target);
        progressBar = (ProgressBar) findViewById(R.id.progress_web);
        errorView = findViewById(R.id.linear_web_error);
        retryView = findViewById(R.id.btn_web_error_reload);
    }

    @Override
    protected void initListener() {
        // The back text reports to this activity's onClick, which each subclass overrides;
        // BaseActivity's own onClick does nothing.
        findViewById(R.id.tv_web_back).setOnClickListener(this);
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onRefresh() {
        // Reloads whatever page the web view is on now, which after in-page navigation need not be
        // the first url.
        webView.reload();
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * getIntent() from WebTbPageHost needs no override here because Activity already provides it.
     */
    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public WebView getWebView() {
        return webView;
    }

    @Override
    public View getErrorView() {
        return errorView;
    }

    @Override
    public View getRetryView() {
        return retryView;
    }

    @Override
    public SwipeToLoadLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public ProgressBar getProgressBar() {
        return progressBar;
    }
}
