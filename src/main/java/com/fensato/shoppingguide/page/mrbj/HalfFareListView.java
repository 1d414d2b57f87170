/*
 * Lists the views and page data a goods list page hands to its presenter: host activity, recycler
 * and layout manager, swipe layout, the round bean and its display label, source statistics, the
 * empty, loading and error views, and the floating counter and back-to-top controls.
 * HalfFareNewGoodsListFragment implements it and passes itself to HalfFareListPresenter.
 */
package com.fensato.shoppingguide.page.mrbj;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.fensato.shoppingguide.model.RushBuyRoundBean;
import com.fensato.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.fensato.shoppingguide.util.stat.page.bean.PageFromStat;

/**
 * 商品列表分页面
 */

public interface HalfFareListView {

    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    RushBuyRoundBean getRoundBean();

    String getRoundShow();

    PageFromStat getFromStat();

    SwipeToLoadLayout getSwipeLayout();

    LinearLayoutManager getLayoutManager();

    RelativeLayout getEmptyBaseLayout();

    RelativeLayout getFloatBtnLayout();

    LinearLayout getFloatNumLayout();

    TextView getCurrentNumView();
    TextView getTotalNumView();

    LinearLayout getToTopLayout();

    LinearLayout getErrorReloadLayout();

    LinearLayout getLoadingLayout();

    Button getErrorReloadButton();

}
