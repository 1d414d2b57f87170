/*
 * What the message-list presenter reads from its screen: the host activity, the list, the swipe
 * layout, and the loading, error and retry views.
 */
package com.fensato.shoppingguide.page.personal.msg;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

public interface MsgListView {

    Activity getActivity();

    RecyclerView getRecyclerView();

    SwipeToLoadLayout getSwipeRefreshLayout();

    View getLoadingView();

    View getErrorView();

    View getRetryButton();
}
