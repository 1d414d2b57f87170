/*
 * Lists what the snap-up page presenter needs from its activity: the activity itself, the error
 * reload views, the view pager and the tab strip; SnapUpNewActivity implements it.
 */
package com.fensato.shoppingguide.page.rank;

import android.widget.Button;
import android.widget.LinearLayout;

import com.fensato.shoppingguide.ui.activity.base.BaseFgActivity;
import com.fensato.shoppingguide.ui.widget.HackyViewPager;
import com.fensato.shoppingguide.ui.widget.tablayout.CustomTabLayout;

public interface SnapUpView {

    BaseFgActivity getBaseActivity();

    LinearLayout getErrorReloadLayout();

    Button getErrorReloadButton();

    HackyViewPager getViewPager();

    CustomTabLayout getTabLayout();

}
