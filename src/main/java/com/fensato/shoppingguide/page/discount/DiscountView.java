/*
 * What the discount screen hands its presenter: the host activity, the tab strip, the pager, and
 * the error view with its reload button.
 */
package com.fensato.shoppingguide.page.discount;

import android.widget.Button;
import android.widget.LinearLayout;

import com.fensato.shoppingguide.ui.activity.base.BaseFgActivity;
import com.fensato.shoppingguide.ui.widget.HackyViewPager;
import com.fensato.shoppingguide.ui.widget.tablayout.CustomTabLayout;

public interface DiscountView {

    BaseFgActivity getBaseActivity();

    LinearLayout getLinearErrorReload();

    Button getBtnErrorReload();

    CustomTabLayout getTabLayout();

    HackyViewPager getViewPager();
}
