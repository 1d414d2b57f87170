/*
 * Sets out what a brand list page supplies to its presenter. This covers the host activity, the
 * list and background widgets, and the loading and error views. It also covers the page's
 * identity: its id, name, url and PageFromStat object.
 */
package com.fensato.shoppingguide.page.brand;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.fensato.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.fensato.shoppingguide.util.stat.page.bean.PageFromStat;

/**
 * 描    述：品牌ListView接口
 */

public interface BrandListView {
	Activity getHostActivity();

	BetterRecyclerView getRecyclerView();

	int getPageId();

	String getPageName();

	PageFromStat getPageFromStat();

	ImageView getBackgroundImage();

	RecyclerView getBrandRecycler();

	SwipeToLoadLayout getSwipeToLoadLayout();

	LinearLayout getErrorLayout();

	LinearLayout getLoadingLayout();

	Button getReloadButton();

	String getPageUrl();
}
