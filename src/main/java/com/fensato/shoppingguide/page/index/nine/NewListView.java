/*
 * Links one tab's list fragment to NewListPresenterImpl. It exposes the host activity, the list
 * and its status scroll view, the floating buttons, the loading and error views, and getTabBean,
 * which returns the tab the fragment was created for.
 */
package com.fensato.shoppingguide.page.index.nine;

import android.app.Activity;
import android.support.v4.widget.NestedScrollView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.fensato.shoppingguide.page.index.nine.bean.NineNewTabBean;
import com.fensato.shoppingguide.ui.widget.recycler.BetterRecyclerView;

public interface NewListView {

    Activity getHostActivity();

    BetterRecyclerView getRecyclerView();

    NestedScrollView getScrollView();

    RelativeLayout getFloatBtnLayout();

    LinearLayout getFloatBtnNumLayout();

    LinearLayout getFloatBtnToTopLayout();

    LinearLayout getErrorReloadLayout();

    Button getErrorReloadButton();

    LinearLayout getLoadingLayout();

    NineNewTabBean getTabBean();
}
