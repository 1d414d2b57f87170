package com.fensato.shoppingguide.page.web;

import android.os.Bundle;
import android.view.View;

import com.dataoke.shoppingguide.app1167212.R;
import com.fensato.shoppingguide.page.web.presenter.TbAuthPresenter;
import com.fensato.shoppingguide.page.web.presenter.WebViewTbAuthPresenter;

/**
 * The Taobao authorisation page (jump type 4): extra "intent_webview_address" = the url; handed to the Taobao app
 * through Baichuan when it is installed.
 */
public class WebViewTbAuthActivity extends WebBaseActivity {

    private TbAuthPresenter presenter;

    @Override
    public void initPresenter() {
        presenter = new WebViewTbAuthPresenter(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // This page has no sharing, so the layout's share button is hidden and gets no listener.
        findViewById(R.id.tv_web_share).setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        presenter.initView();
        presenter.loadUrl();
    }

    @Override
    public void onClick(View v) {
        // The title-bar back button is the only click registered here.
        onBackPressed();
    }
}
