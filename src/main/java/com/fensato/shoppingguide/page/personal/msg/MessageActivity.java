/*
 * Acts as the MsgListView for MsgListPresenterImpl, which drives the list through the widget
 * getters below. initData asks the presenter to set up the list and then loads with code 70004. A
 * pull-to-refresh reloads with code 70001, so the presenter can tell the first load from a
 * refresh. initData relies on initPresenter having already created the presenter.
 */
package com.fensato.shoppingguide.page.personal.msg;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1167212.R;
import com.fensato.shoppingguide.page.personal.msg.presenter.MsgListPresenter;
import com.fensato.shoppingguide.page.personal.msg.presenter.MsgListPresenterImpl;
import com.fensato.shoppingguide.ui.activity.base.BaseActivity;

/**
 * The logged-in user's messages, 20 a page; pull to refresh, load more at the end.
 */
public class MessageActivity extends BaseActivity implements MsgListView, OnRefreshListener {

    private MsgListPresenter presenter;
    private SwipeToLoadLayout swipeLayout;
    private RecyclerView recyclerView;
    private View loadingView;
    private View errorView;
    private View retryButton;

    @Override
    public int getLayoutId() {
        return R.layout.activity_message;
    }

    @Override
    public void initPresenter() {
        // The activity passes itself as the view, so the presenter reaches every widget through
        // the getters below.
        presenter = new MsgListPresenterImpl(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        swipeLayout = (SwipeToLoadLayout) findViewById(R.id.swipe_layout_msg);
        // The SwipeToLoadLayout library looks up its scrolling child by the id swipe_target, so
        // this id must stay in the layout.
        recyclerView = (RecyclerView) findViewById(R.id.swipe_target);
        loadingView = findViewById(R.id.progress_msg_loading);
        errorView = findViewById(R.id.linear_msg_error);
        retryButton = findViewById(R.id.btn_msg_error_reload);
        // Only the refresh callback is registered here.
        swipeLayout.setOnRefreshListener(this);
    }

    @Override
    protected void initData() {
        // List setup is requested before the first reload, so the list is configured before any
        // data is loaded into it.
        presenter.setupRecycler();
        presenter.reload(70004);
    }

    @Override
    public void onRefresh() {
        presenter.reload(70001);
    }

    @Override
    public Activity getActivity() {
        // Returns this activity.
        return this;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public SwipeToLoadLayout getSwipeRefreshLayout() {
        return swipeLayout;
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
