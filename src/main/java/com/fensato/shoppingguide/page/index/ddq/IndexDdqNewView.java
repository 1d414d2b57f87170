/*
 * Lists what IndexDdqNewFragment hands its presenter: the tab background, indicator, pager,
 * loading and error views, the host activity, and a fragment manager, which the fragment supplies
 * as its child manager.
 */
package com.fensato.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.fensato.shoppingguide.ui.widget.HackyViewPager;
import com.fensato.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;

public interface IndexDdqNewView {

    LinearLayout getLinearErrorReload();

    Button getBtnErrorReload();

    Activity getHostActivity();

    FragmentManager getSupportFragmentManager();

    RelativeLayout getRelativeTabBac();

    RecyclerIndicatorView getRecIndicator();

    HackyViewPager getViewpager();

    LinearLayout getLinearLoading();

}
