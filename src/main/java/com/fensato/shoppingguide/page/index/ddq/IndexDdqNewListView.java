/*
 * Lists the views and state that IndexDdqNewListFragment implements, so that its presenter can
 * drive the goods list and the refresh, empty, loading and error views without touching the
 * fragment directly.
 */
package com.fensato.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.fensato.shoppingguide.model.RushBuyRoundBean;
import com.fensato.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.fensato.shoppingguide.util.stat.page.bean.PageFromStat;

public interface IndexDdqNewListView {

    BetterRecyclerView getRecyclerGoodsList();

    RushBuyRoundBean getRoundBean();

    String getDefaultTag();

    PageFromStat getTrackParams();

    SwipeToLoadLayout getSwipeToLoadLayout();

    LinearLayoutManager getLayoutManager();

    RelativeLayout getEmptyBaseLayout();

    /**
     * In the shown implementation, these five parent getters return the host fragment's static
     * views, which are null once that fragment's view is destroyed.
     */
    RelativeLayout getFloatBtnLayout();

    LinearLayout getFloatBtnNumLayout();

    LinearLayout getToTopLayout();

    CoordinatorLayout getParentCoordinatorLayout();

    AppBarLayout getParentAppBarLayout();

    LinearLayout getErrorReloadLayout();

    LinearLayout getLoadingLayout();

    Button getErrorReloadButton();

    Activity getOwnerActivity();

}
