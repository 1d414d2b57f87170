/*
 * The views and page values a discount list screen hands its presenter. These cover the goods list
 * and its layout manager, pull-to-refresh, the float button parts, and the empty, error and
 * loading layouts. They also cover the page's id, name, param and source stat.
 */
package com.fensato.shoppingguide.page.discount;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.fensato.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.fensato.shoppingguide.util.stat.page.bean.PageFromStat;

public interface DiscountListView {

    Activity getHostActivity();

    BetterRecyclerView getRecyclerGoodsList();

    String getPageParam();

    int getPageId();

    String getPageName();

    PageFromStat getPageFromStat();

    SwipeToLoadLayout getSwipeToLoadLayout();

    LinearLayoutManager getLayoutManager();

    RelativeLayout getRelativeEmptyBase();

    RelativeLayout getFloatBtnRelative();

    LinearLayout getFloatBtnNumLayout();

    LinearLayout getFloatBtnToTopLayout();

    LinearLayout getLinearErrorReload();

    LinearLayout getLinearLoading();

    Button getBtnErrorReload();
}
