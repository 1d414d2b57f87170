/*
 * Declares the getters a half-fare activity exposes so other code can reach its view pager,
 * loading and error-reload views, reload button, tab layout and tab background, and the activity
 * itself as a BaseFgActivity.
 */
package com.fensato.shoppingguide.page.mrbj;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.fensato.shoppingguide.ui.activity.base.BaseFgActivity;
import com.fensato.shoppingguide.ui.widget.HackyViewPager;
import com.fensato.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/**
 * Page: UI元素访问接口
 */

public interface HalfFareActivityViews {

    HackyViewPager getViewPager();

    BaseFgActivity getBaseActivity();

    LinearLayout getErrorReloadLayout();

    LinearLayout getLoadingLayout();

    Button getErrorReloadButton();

    RelativeLayout getTabBackgroundLayout();

    CustomTabLayout getTabLayout();
}
