/*
 * Acts as the MsgDetailView for MsgDetailPresenterImpl. initView collects the WebView and the
 * loading, error and retry views. initData then has the presenter configure the WebView first and
 * load the message second. The launch intent that the view contract asks for is supplied by
 * Activity's own getIntent, so it is not overridden here.
 */
package com.fensato.shoppingguide.page.personal.msg;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.dataoke.shoppingguide.app1167212.R;
import com.fensato.shoppingguide.page.personal.msg.presenter.MsgDetailPresenter;
import com.fensato.shoppingguide.page.personal.msg.presenter.MsgDetailPresenterImpl;
import com.fensato.shoppingguide.ui.activity.base.BaseActivity;

/**
 * One message, opened with the extra "intent_param" = its id; its content shown in a WebView.
 */
public class MsgDetailActivity extends BaseActivity implements MsgDetailView {

    private MsgDetailPresenter presenter;
    private WebView webView;
    private View loadingView;
    private View errorView;
    private View retryButton;

    @Override
    public int getLayoutId() {
        return R.layout.activity_msg_detail;
    }

    @Override
    public void initPresenter() {
        presenter = new MsgDetailPresenterImpl(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        webView = (WebView) findViewById(R.id.web_msg_detail);
        loadingView = findViewById(R.id.progress_msg_detail_loading);
        errorView = findViewById(R.id.linear_msg_detail_error);
        retryButton = findViewById(R.id.btn_msg_detail_error_reload);
    }

    @Override
    protected void initData() {
        // The WebView is configured before loadDetail, so its settings are already in place when
        // the content is loaded into it.
        presenter.initWebView();
        presenter.loadDetail();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public WebView getWebView() {
        return webView;
    }

    @Override
    public View getLoadingView() {
        return loadingView;
    }

    @Override
    public View getErrorView() {
        return errorView;
    }

    @Override
    public View getRetryButton() {
        return retryButton;
    }
}
