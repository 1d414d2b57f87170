/*
 * Adds a title view and a share button to the shared web screen and passes the page's work to a
 * WebViewSpecialPresenter. BaseActivity calls initPresenter before initView, so the presenter
 * exists before any view is looked up. The data step, BaseActivity's last, sets up the views
 * through the presenter and then loads the url.
 */
package com.fensato.shoppingguide.page.web;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1167212.R;
import com.fensato.shoppingguide.page.web.presenter.PageWebPresenter;
import com.fensato.shoppingguide.page.web.presenter.WebViewSpecialPresenter;

/**
 * A web page (jump type 2): extras "intent_webview_address" = the url, "intent_title" = the title; it can be shared.
 */
public class WebViewSpecialActivity extends WebBaseActivity implements WebPageHost {

    private PageWebPresenter presenter;
    private View parentView;
    private TextView titleView;

    @Override
    public void initPresenter() {
        presenter = new WebViewSpecialPresenter(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        parentView = findViewById(R.id.linear_web_root);
        titleView = (TextView) findViewById(R.id.tv_web_title);
        super.initView(savedInstanceState);
    }

    @Override
    protected void initListener() {
        super.initListener();
        findViewById(R.id.tv_web_share).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Runs only after all listeners are attached, since initData is the final step of
        // BaseActivity.onCreate.
        presenter.initView();
        presenter.loadUrl();
    }

    @Override
    public void onClick(View v) {
        // Any other click, which here means the back text registered by WebBaseActivity, acts as
        // the back key, so it steps back through the page history first.
        if (v.getId() == R.id.tv_web_share) {
            presenter.showShareDialog();
        } else {
            onBackPressed();
        }
    }

    @Override
    public TextView getTitleView() {
        return titleView;
    }

    @Override
    public View getParentView() {
        return parentView;
    }
}
