/*
 * Hosts a screen made of a header padded below the status bar, a tab indicator and a view pager
 * that a DdqPresenter fills, plus loading and network-error panels. initPresenter must create the
 * presenter before initView runs, because initView ends by calling its loadData. initView also
 * puts the coordinator layout, the app bar and the floating button views into static fields, and
 * records the app bar's scroll offset in a static. This lets list fragments reach them without a
 * reference to this activity. onDestroy clears those statics only while they still point at this
 * instance's views.
 */
package com.fensato.shoppingguide.page.ddq;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.dataoke.shoppingguide.app1167212.R;
import com.fensato.shoppingguide.page.index.ddq.IndexDdqNewView;
import com.fensato.shoppingguide.page.index.ddq.presenter.DdqPresenterContract;
import com.fensato.shoppingguide.page.ddq.presenter.DdqPresenter;
import com.fensato.shoppingguide.ui.activity.base.BaseFgActivity;
import com.fensato.shoppingguide.ui.widget.HackyViewPager;
import com.fensato.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;
import com.fensato.shoppingguide.util.common.DensityUtil;
import com.fensato.shoppingguide.util.stat.PageTracker;
import com.fensato.shoppingguide.util.intent.IntentHelper;
import com.fensato.shoppingguide.util.statusbar.StatusBarHelper;

public class DdqActivity extends BaseFgActivity implements IndexDdqNewView {
    @Bind(R.id.linear_top)
    LinearLayout linear_top;
    @Bind(R.id.linear_left_back)
    LinearLayout linear_left_back;
    @Bind(R.id.relative_tab_bac)
    RelativeLayout relativeTabBac;
    @Bind(R.id.recycler_indicator)
    RecyclerIndicatorView recIndicator;
    @Bind(R.id.viewpager)
    HackyViewPager viewpager;

    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;

    private DdqPresenterContract presenter;
    private String title = "Title";
    /**
     * Static so that fragments can reach the parent layouts through the static getters. Each
     * initView overwrites them, so they refer to the instance that was initialised most recently.
     */
    public static CoordinatorLayout coordinatorLayout;
    public static AppBarLayout appBarLayout;
    /**
     * Last offset reported by the listener set up in initView, and 0 until the first report;
     * onDestroy leaves it unchanged.
     */
    public static int verticalOffset = 0;
    /**
     * The floating button views are shared the same way, but only through getters. These return
     * null before initView and after onDestroy has cleared them.
     */
    private static RelativeLayout floatBtnLayout;
    private static LinearLayout floatBtnNumLayout;
    private static LinearLayout floatBtnToTopLayout;
    private TextView floatBtnNumCurrent;
    private TextView floatBtnNumTotal;

    /**
     * Pushes the header's content down by the status bar height so it is not drawn under a
     * see-through status bar, then makes the bar transparent. NewApi is suppressed because
     * setStatusBarColor needs API 21, which the version check guarantees.
     */
    @SuppressLint("NewApi")
    private void initStatusBar() {
        int deviceHeightStatus = DensityUtil.getStatusBarHeight();
        linear_top.setPadding(0, deviceHeightStatus, 0, 0);
        StatusBarHelper.setStatusBar(this, linear_top, true);

        // 设置app启动时候系统状态栏的颜色:5.0以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setStatusBarColor only takes effect when the window draws the system bar backgrounds
            // itself and the translucent status flag is off, so both flags are set first.
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            // 透明状态栏
            getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    public static LinearLayout getFloatBtnNumLayout() {
        return floatBtnNumLayout;
    }

    public static RelativeLayout getFloatBtnLayout() {
        return floatBtnLayout;
    }

    public static LinearLayout getFloatBtnToTopLayout() {
        return floatBtnToTopLayout;
    }

    public static CoordinatorLayout getCoordinatorLayout() {
        return coordinatorLayout;
    }

    public static AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    @Override
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }

    @Override
    public Button getBtnErrorReload() {
        return btnErrorReload;
    }

    /**
     * Lets the error panel's text open the system network settings, so the user can fix the
     * connection before pressing reload.
     */
    public void bindNetSettingClick() {
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                IntentHelper.openNetSetting(DdqActivity.this);
            }
        });
    }

    /**
     * The status bar setup needs the bound header. The statics are filled before
     * presenter.loadData, so anything that the load sets off can already read them.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        initStatusBar();
        floatBtnLayout = (RelativeLayout) findViewById(R.id.relative_float_btn);
        floatBtnNumLayout = (LinearLayout) findViewById(R.id.linear_float_btn_num);
        floatBtnToTopLayout = (LinearLayout) findViewById(R.id.linear_float_btn_to_top);
        floatBtnNumCurrent = (TextView) findViewById(R.id.tv_float_btn_num_current);
        floatBtnNumTotal = (TextView) findViewById(R.id.tv_float_btn_num_total);
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);
        appBarLayout = (AppBarLayout) findViewById(R.id.app_bar_layout);
        // The listener only stores the offset, so other code reads the current scroll state from
        // verticalOffset. It is 0 when the bar is fully expanded; a bar scrolled up by 120 pixels
        // reports -120.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                verticalOffset = offset;
            }
        });
        linear_left_back.setOnClickListener(this);
        presenter.loadData();
        bindNetSettingClick();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ddq_new;
    }

    @Override
    public void initPresenter() {
        presenter = new DdqPresenter(this);
    }

    @Override
    protected void initListener() {

    }

    /**
     * Only the back button is routed here. A click from any other view is ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_left_back:
                close();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Compares the static reference with this activity's own relative_float_btn view. If another
     * instance has run initView since, the references belong to that instance and are kept for its
     * fragments.
     */
    @Override
    protected void onDestroy() {
        // Released with this page, unless a later rush page has taken them over.
        if (floatBtnLayout == findViewById(R.id.relative_float_btn)) {
            floatBtnNumLayout = floatBtnToTopLayout = null;
            floatBtnLayout = null;
            coordinatorLayout = null;
            appBarLayout = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Reports a page view, with an empty page name, each time the activity comes back to the
     * front.
     */
    @Override
    protected void onResume() {
        super.onResume();
        PageTracker.trackPage(getApplicationContext(),"");
    }

    @Override
    protected void initData() {

    }

    public void close() {
        this.finish();
    }

    @Override
    public Activity getHostActivity() {
        return this;
    }

    @Override
    public FragmentManager getSupportFragmentManager() {
        return super.getSupportFragmentManager();
    }

    @Override
    public RelativeLayout getRelativeTabBac() {
        return relativeTabBac;
    }

    @Override
    public RecyclerIndicatorView getRecIndicator() {
        return recIndicator;
    }

    @Override
    public HackyViewPager getViewpager() {
        return viewpager;
    }

    @Override
    public LinearLayout getLinearLoading() {
        return linearLoading;
    }
}
