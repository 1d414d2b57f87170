/*
 * Declares what the snap-up list presenter needs from its screen: the host activity, page identity
 * and statistics data, the layout manager and the views it toggles for content, loading, empty,
 * error and refresh states. SnapUpListFragment implements it, taking the floating counter and
 * to-top views from SnapUpNewActivity.
 */
package com.fensato.shoppingguide.page.rank;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.fensato.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.fensato.shoppingguide.util.stat.page.bean.PageFromStat;

public interface SnapUpListView {

    BetterRecyclerView getRecyclerView();

    TextView getCurrentNumView();

    LinearLayout getLoadingLayout();

    Activity getHostActivity();

    int getPageId();

    String getPageName();

    PageFromStat getPageFromStat();

    SwipeToLoadLayout getRefreshLayout();

    LinearLayoutManager getLayoutManager();

    RelativeLayout getEmptyLayout();

    RelativeLayout getFloatBtnLayout();

    LinearLayout getFloatNumLayout();

    TextView getTotalNumView();

    LinearLayout getToTopLayout();

    LinearLayout getErrorReloadLayout();

    Button getErrorReloadButton();
}
