/*
 * Declares what a goods list presenter needs from its screen: the host activity, the swipe-to-load
 * list, the floating position counter and back-to-top button, and the loading and network error
 * views. NineGatherSnapGoodsListActivity implements it and passes itself to
 * SnapGoodsListPresenterImpl.
 */
package com.fensato.shoppingguide.page.index.nine;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

public interface GatherSnapGoodsView {

    Activity getActivity();

    SwipeToLoadLayout getSwipeToLoadLayout();

    RecyclerView getRecyclerView();

    RelativeLayout getFloatBtnLayout();

    LinearLayout getFloatBtnNumLayout();

    TextView getFloatBtnNumCurrent();

    TextView getFloatBtnNumTotal();

    LinearLayout getFloatBtnToTopLayout();

    Button getErrorReloadButton();

    LinearLayout getErrorReloadLayout();

    LinearLayout getLoadingLayout();

    TextView getLoadingMessageView();
}
