/*
 * Lists the views the brand detail screen exposes to its presenter: the host activity, the title
 * bar, the error and loading layouts, the reload button, the swipe layout and the list.
 */
package com.fensato.shoppingguide.page.brand;

import android.widget.Button;
import android.widget.LinearLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.fensato.shoppingguide.ui.activity.base.BaseActivity;
import com.fensato.shoppingguide.ui.widget.recycler.BetterRecyclerView;

public interface BrandDetailView {


  BaseActivity getBaseActivity();

  LinearLayout getTitleBarLayout();

  LinearLayout getErrorLayout();

  Button getReloadButton();

  LinearLayout getLoadingLayout();

  SwipeToLoadLayout getSwipeToLoadLayout();

  BetterRecyclerView getRecyclerView();
}
