/*
 * Contract between the home tab's screen and its presenter. The screen hands out its views plus
 * the host activity and fragment, and the presenter shows, hides and fills them. The interface has
 * no behavior of its own.
 */
package com.fensato.shoppingguide.page.index.home;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fensato.shoppingguide.ui.widget.HackyViewPager;
import com.fensato.shoppingguide.ui.widget.MyGridView;
import com.fensato.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/**
 * The home tab's views that IndexHomePresenter drives.
 */
public interface IndexHomeView {

    View getPlaceholderView();

    View getMsgPointView();

    LinearLayout getStrategyBaseLayout();

    /**
     * The pager holding the home pages, and the tab strip that goes with it.
     */
    HackyViewPager getViewPager();

    CustomTabLayout getTabLayout();

    MyGridView getCategoryGrid();

    LinearLayout getErrorReloadLayout();

    TextView getSearchRecommendView();

    RelativeLayout getSignLayout();

    LinearLayout getNotSignLayout();

    LinearLayout getSignedLayout();

    LinearLayout getStrategyBtn();

    Activity getHostActivity();

    Fragment getFragment();

    /**
     * The floating ad: its container, its close area and its picture.
     */
    LinearLayout getDragFloatAdLayout();

    LinearLayout getFloatCloseLayout();

    ImageView getFloatImageView();
}
