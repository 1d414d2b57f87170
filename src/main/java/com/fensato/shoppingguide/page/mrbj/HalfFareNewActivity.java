/*
 * Hosts the daily half-price page: a title, a custom tab strip, a swipe pager, loading and error
 * layouts, and a float button. initView finds every view, inflates the tab layout into its frame
 * and then starts the presenter, which must already exist from initPresenter. The presenter reads
 * the views through the HalfFareActivityViews getters. The pager and the float button views are
 * also kept in static fields, so code holding no reference to this activity can reach them.
 */
package com.fensato.shoppingguide.page.mrbj;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1167212.R;
import com.fensato.shoppingguide.page.mrbj.presenter.HalfFarePresenter;
import com.fensato.shoppingguide.ui.activity.base.BaseFgActivity;
import com.fensato.shoppingguide.ui.widget.HackyViewPager;
import com.fensato.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.fensato.shoppingguide.util.intent.IntentHelper;

/**
 * Page: 每日半价. The day's rounds as tabs, a goods list per round; the lists read the float
 * button views through the static getters.
 */
public class HalfFareNewActivity extends BaseFgActivity implements HalfFareActivityViews {

    /**
     * Public and static, so it can be read directly as well as through getViewPager.
     */
    public static HackyViewPager viewPager;
    /**
     * Static, so all instances share these fields; the last instance whose initView ran decides
     * what the getters return.
     */
    private static RelativeLayout floatBtnLayout;
    private static LinearLayout floatNumLayout;
    private static TextView currentNumView;
    private static TextView totalNumView;
    private static LinearLayout toTopLayout;

    private LinearLayout linearLeftBack;
    private TextView tvTitle;
    private RelativeLayout relativeTabBac;
    private FrameLayout tab;
    private CustomTabLayout tabLayout;
    private LinearLayout linearErrorReload;
    /**
     * Its tap is wired in initView to IntentHelper.openNetSetting.
     */
    private TextView tvNetErrorGoNetSetting;
    private Button btnErrorReload;
    private LinearLayout linearLoading;
    private HalfFarePresenter presenter;

    public static RelativeLayout getFloatBtnLayout() {
        return floatBtnLayout;
    }

    public static LinearLayout getFloatNumLayout() {
        return floatNumLayout;
    }

    public static TextView getCurrentNumView() {
        return currentNumView;
    }

    public static TextView getTotalNumView() {
        return totalNumView;
    }

    public static LinearLayout getToTopLayout() {
        return toTopLayout;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_half_fare_new;
    }

    @Override
    public void initPresenter() {
        presenter = new HalfFarePresenter(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        linearLeftBack = (LinearLayout) findViewById(R.id.linear_left_back);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        relativeTabBac = (RelativeLayout) findViewById(R.id.relative_tab_bac);
        tab = (FrameLayout) findViewById(R.id.tab);
        linearErrorReload = (LinearLayout) findViewById(R.id.linear_net_error_reload);
        tvNetErrorGoNetSetting = (TextView) findViewById(R.id.tv_net_error_go_net_setting);
        btnErrorReload = (Button) findViewById(R.id.btn_net_error_reload);
        linearLoading = (LinearLayout) findViewById(R.id.linear_loading);
        viewPager = (HackyViewPager) findViewById(R.id.viewpager);
        floatBtnLayout = (RelativeLayout) findViewById(R.id.relative_float_btn);
        floatNumLayout = (LinearLayout) findViewById(R.id.linear_float_btn_num);
        currentNumView = (TextView) findViewById(R.id.tv_float_btn_num_current);
        totalNumView = (TextView) findViewById(R.id.tv_float_btn_num_total);
        toTopLayout = (LinearLayout) findViewById(R.id.linear_float_btn_to_top);

        // The tab layout is inflated without attaching and then added to the frame by hand; the
        // CustomTabLayout is then looked up inside that frame.
        View tabView = LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_indicator_custom_tab_snap_up, tab, false);
        tab.addView(tabView);
        tabLayout = (CustomTabLayout) tab.findViewById(R.id.custom_smart_text_tab);
        tabLayout.setTabTextSize(15f, 15f);
        tvTitle.setText(intent.getStringExtra("intent_title"));
        // The back area routes to onClick below, which finishes the page; no other view uses this
        // listener.
        linearLeftBack.setOnClickListener(this);
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentHelper.openNetSetting(HalfFareNewActivity.this);
            }
        });
        // Started last, so every getter already returns its view when the presenter starts.
        presenter.start();
    }

    @Override
    public void onClick(View v) {
        // Only the back area is handled; other ids do nothing.
        switch (v.getId()) {
            case R.id.linear_left_back:
                finish();
                break;
        }
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public BaseFgActivity getBaseActivity() {
        return this;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    public RelativeLayout getTabBackgroundLayout() {
        return relativeTabBac;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }
}
