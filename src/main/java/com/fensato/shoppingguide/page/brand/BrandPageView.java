/*
 * Lists the accessors a brand main page exposes: its fragment activity, tab layout, view pager,
 * top bar image and title view, plus the error layout and its reload button.
 */
package com.fensato.shoppingguide.page.brand;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fensato.shoppingguide.ui.activity.base.BaseFgActivity;
import com.fensato.shoppingguide.ui.widget.HackyViewPager;
import com.fensato.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/**
 * 品牌MainView接口
 */

public interface BrandPageView {
	BaseFgActivity getBaseActivity();

	CustomTabLayout getTabLayout();

	LinearLayout getErrorReloadLayout();

	HackyViewPager getViewPager();

	ImageView getTopBarImage();

	TextView getTitleView();

	Button getErrorReloadButton();
}
