package com.fensato.shoppingguide.page.web;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1167212.R;
import com.fensato.shoppingguide.page.web.presenter.PageWebPresenter;
import com.fensato.shoppingguide.page.web.presenter.WebViewSpecialPresenter;
import com.fensato.shoppingguide.ui.activity.base.BaseActivity;

/**
 * A web page (jump type 2): extras "intent_webview_address" = the url, "intent_title" = the title; it can be shared.
 */
public class WebViewSpecialActivity extends BaseActivity implements WebPageHost, OnRefreshListener {

    private PageWebPresenter presenter;
    private View parentView;
    private TextView titleView;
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
    public void initPresenter() {
        presenter = new WebViewSpecialPresenter(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        parentView = findViewById(R.id.linear_web_root);
        titleView = (TextView) findViewById(R.id.tv_web_title);
        refreshLayout = (SwipeToLoadLayout) findViewById(R.id.swipe_layout_web);
        webView = (WebView) findViewById(R.id.swipe_target);
        progressBar = (ProgressBar) findViewById(R.id.progress_web);
        errorView = findViewById(R.id.linear_web_error);
        retryView = findViewById(R.id.btn_web_error_reload);
    }

    @Override
    protected void initListener() {
        findViewById(R.id.tv_web_back).setOnClickListener(this);
        findViewById(R.id.tv_web_share).setOnClickListener(this);
        refreshLayout.setOnRefreshListener(this);
    }

    @Override
    protected void initData() {
        presenter.initView();
        presenter.loadUrl2();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_web_share) {
            presenter.showShareDialog();
        } else {
            onBackPressed();
        }
    }

    @Override
    public void onRefresh() {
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

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public TextView getTitleView() {
        return titleView;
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

    @Override
    public View getParentView() {
        return parentView;
    }
}
