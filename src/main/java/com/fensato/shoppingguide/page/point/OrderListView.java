/*
 * What an order-list presenter reads from its fragment: the host activity, the tab's bean and
 * name, the page-origin string, and the list, layout manager, swipe, loading, error and reload
 * widgets.
 */
package com.fensato.shoppingguide.page.point;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.fensato.shoppingguide.page.point.bean.OrderTabBean;
import com.fensato.shoppingguide.ui.widget.recycler.BetterRecyclerView;

/**
 * 我的订单-view
 */
public interface OrderListView {
    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    OrderTabBean getTabBean();

    String getTabName();

    String getPageFrom();

    SwipeToLoadLayout getSwipeLayout();

    LinearLayoutManager getLayoutManager();

    LinearLayout getLoadingView();

    LinearLayout getErrorView();

    Button getReloadButton();
}
