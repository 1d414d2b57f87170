/*
 * Hosts the snap-up page: a titled header with a back button, a custom tab strip inflated into the
 * tab frame, a view pager and floating counter and to-top buttons. onCreate looks up the pager and
 * the floating views, keeping the floating ones in static fields that SnapUpListFragment reads
 * through the static getters. initView fills in the tabs and title and starts a presenter that
 * works through the SnapUpView getters. onDestroy releases the static views only if they still
 * belong to this instance.
 */
package com.fensato.shoppingguide.page.rank;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dataoke.shoppingguide.app1167212.R;
import com.fensato.shoppingguide.page.rank.presenter.SnapUpPresenter;
import com.fensato.shoppingguide.page.rank.presenter.SnapUpPresenterImpl;
import com.fensato.shoppingguide.ui.activity.base.BaseFgActivity;
import com.fensato.shoppingguide.ui.widget.HackyViewPager;
import com.fensato.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.fensato.shoppingguide.util.stat.PageTracker;
import com.fensato.shoppingguide.util.intent.IntentHelper;

public class SnapUpNewActivity extends BaseFgActivity implements SnapUpView {

    /**
     * Found with findViewById in onCreate, not by the binder.
     */
    public HackyViewPager viewPager;
    @Bind(R.id.linear_snap_up_back)
    LinearLayout linear_snap_up_back;
    @Bind(R.id.tv_snap_up_new_title)
    TextView tv_snap_up_new_title;
    @Bind(R.id.img_snap_up_new_title)
    ImageView img_snap_up_new_title;
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;
    @Bind(R.id.tab)
    FrameLayout tab;
    private CustomTabLayout tabLayout;
    private SnapUpPresenter presenter;
    /**
     * Static so the list fragments, which hold no reference to this activity, can reach these
     * views; a newer instance overwrites all five in its onCreate.
     */
    private static TextView currentNumView;
    private static TextView totalNumView;
    private static LinearLayout floatNumLayout;
    private static LinearLayout toTopLayout;
    private static RelativeLayout floatBtnLayout;
    /**
     * Replaced in initView by the intent_title extra.
     */
    private String title = "Title";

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
    public BaseFgActivity getBaseActivity() {
        return this;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        // Inflated with the tab frame as parent for layout parameters but not attached, then added
        // by hand; the tab strip is then looked up inside the frame.
        View rootview = LayoutInflater.from(getApplicationContext()).inflate(R.layout.layout_indicator_custom_tab_snap_up, tab, false);
        tab.addView(rootview);
        tabLayout = (CustomTabLayout) tab.findViewById(R.id.custom_smart_text_tab);
        tabLayout.setTabTextSize(15.0F, 15.0F);
        // intent is inherited; getStringExtra gives null when the extra is absent.
        title = intent.getStringExtra("intent_title");
        tv_snap_up_new_title.setText(title);
        // Started after the tab strip exists and the title is set, because the presenter reaches
        // the tabs through getTabLayout.
        presenter.start();
        // The activity is its own click listener; onClick handles only this back container.
        linear_snap_up_back.setOnClickListener(this);
        bindNetErrorListener();
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    /**
     * This layout must hold every id bound by the binder and every id looked up in onCreate.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_snap_up_new;
    }

    @Override
    public void initPresenter() {
        presenter = new SnapUpPresenterImpl(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_snap_up_back:
                closePage();
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These lookups return null unless the layout from getLayoutId has been set as the content
        // view by this point.
        viewPager = (HackyViewPager) findViewById(R.id.viewpager);
        currentNumView = (TextView) findViewById(R.id.tv_float_btn_num_current);
        totalNumView = (TextView) findViewById(R.id.tv_float_btn_num_total);
        floatNumLayout = (LinearLayout) findViewById(R.id.linear_float_btn_num);
        toTopLayout = (LinearLayout) findViewById(R.id.linear_float_btn_to_top);
        floatBtnLayout = (RelativeLayout) findViewById(R.id.relative_float_btn);

    }

    /**
     * With page A open, creating a second snap-up page B overwrites the statics with B's views;
     * when A is destroyed, floatBtnLayout is B's view, not the one A's findViewById returns, so B
     * keeps its views. Only floatBtnLayout is compared, so all five are taken to change together.
     */
    @Override
    protected void onDestroy() {
        // Released with this page, unless a later snap-up page has taken them over.
        if (floatBtnLayout == findViewById(R.id.relative_float_btn)) {
            currentNumView = totalNumView = null;
            floatNumLayout = toTopLayout = null;
            floatBtnLayout = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Records a page view on every resume, including a return from another screen.
        PageTracker.trackPage(getApplicationContext(), "");
    }

    @Override
    protected void initListener() {
    }

    public void bindNetErrorListener() {
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentHelper.openNetSetting(SnapUpNewActivity.this);
            }
        });
    }

    /**
     * 关闭当前页面
     */
    public void closePage() {
        // finish ends only this activity instance.
        finish();
    }
}
