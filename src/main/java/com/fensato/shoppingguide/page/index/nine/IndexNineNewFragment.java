/*
 * Home-page fragment that hosts a top navigation RecyclerView, a tab strip and a ViewPager inside
 * a collapsing AppBarLayout, with loading and network-error layouts. inflateView inflates the
 * root, pads the top by the status bar height and stores the refresh layout and app bar. initViews
 * then wires the tabs, float button views and offset listener, marks the fragment prepared and
 * calls lazyLoad. IndexNinePresenterImpl, created in initPresenter, performs loading, refresh and
 * push-driven jumps, and reaches the views through the IndexNineView getters. Several views are
 * held in static fields so other classes can reach them; onDestroyView clears those fields.
 */
package com.fensato.shoppingguide.page.index.nine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1167212.R;
import com.fensato.shoppingguide.aapush.bean.IntentDataBean;
import com.fensato.shoppingguide.page.index.nine.presenter.IndexNinePresenterImpl;
import com.fensato.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.fensato.shoppingguide.ui.widget.HackyViewPager;
import com.fensato.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.fensato.shoppingguide.util.common.DensityUtil;
import com.fensato.shoppingguide.util.common.LogUtil;
import com.fensato.shoppingguide.util.intent.IntentHelper;
import com.fensato.shoppingguide.util.stat.PageTracker;

public class IndexNineNewFragment extends BaseChildFragment implements View.OnClickListener,
        OnRefreshListener, IndexNineView {

    @Bind(R.id.recycler_nine_new_top_navigation)
    RecyclerView recyclerNineNewNavigation; // 顶部导航条recycler view
    @Bind(R.id.tab)
    FrameLayout indicatorBase;    // 导航条基层布局
    @Bind(R.id.viewpager)
    HackyViewPager viewpager; // 导航条对应的view pager

    // loading layout
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;

    // net error layout
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;

    /**
     * Top container whose top padding is set to the status bar height in inflateView.
     */
    private LinearLayout topBase;
    private IndexNinePresenterImpl presenter;

    private CustomTabLayout tabLayout;

    /**
     * Static, so all instances share one reference and the most recently inflated fragment's
     * layout wins; it is null before inflateView and after onDestroyView.
     */
    public static SwipeToLoadLayout swipeToLoadLayout;
    public CoordinatorLayout coordinatorLayout;

    public static AppBarLayout appBarLayout;
    /**
     * Last offset reported by the AppBarLayout listener: 0 when fully expanded and negative while
     * collapsing.
     */
    public static int verticalOffset = 0;

    /**
     * These three static views are found in initViews and exposed through the static getters
     * below; the getters return null outside the span between initViews and onDestroyView.
     */
    private static RelativeLayout relativeFloatBtn; // 浮层按钮 全部布局
    private static LinearLayout floatBtnNum;    // 浮层按钮 数字部分布局
    private static LinearLayout linearFloatBtnToTop; // 浮层按钮 点击回到顶部部分布局
    private TextView floatBtnNumCurrent; // 浮层按钮 当前位置
    private TextView floatBtnNumTotal;   // 浮层按钮 总数目

    /**
     * Target url of a push jump, taken from the intent bean in onNewIntent.
     */
    private String jumpUrl = "";
    private boolean pendingJump = false;

    /**
     * Returns false only for KEYCODE_BACK and true for every other key code; the event argument
     * does not change the result.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        boolean isnot = true;

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            isnot = false;
        }
        return isnot;
    }

    public static LinearLayout getFloatBtnNum() {
        return floatBtnNum;
    }

    public static RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    public static LinearLayout getLinearFloatBtnToTop() {
        return linearFloatBtnToTop;
    }

    /**
     * Stores the tag in the arguments under the key "tag", so the value survives the fragment
     * being recreated from its arguments.
     */
    public static IndexNineNewFragment newInstance(String tag) {

        Bundle arguments = new Bundle();
        arguments.putString("tag", tag);
        IndexNineNewFragment fragment = new IndexNineNewFragment();
        fragment.setArguments(arguments);
        return fragment;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Starts a jump only when the intent carries both the INTENT_FROM_TYPE string and a
     * serializable intentBean; otherwise it only logs. The presenter must already exist, so
     * initPresenter has to run before any new intent is delivered here.
     */
    @Override
    public void onNewIntent(Intent intent) {
        LogUtil.log("IndexNineNewFragment---onNewIntent--push--intent-->" + intent);
        String intent_from_type = intent
                .getStringExtra("INTENT_FROM_TYPE");
        IntentDataBean intentBean = (IntentDataBean) intent
                .getSerializableExtra("intentBean");

        LogUtil.log("IndexNineNewFragment--onNewIntent-push-intent_from_type-->" + intent_from_type);
        if (intent_from_type != null && intentBean != null) {
            jumpUrl = intentBean.getUrl();
            pendingJump = true;
            LogUtil.log("IndexNineNewFragment--onNewIntent-push-jumpPage-->" + jumpUrl);
            // pendingJump is always true at this point and is cleared right after the call, so it
            // is false again once onNewIntent returns.
            if (pendingJump) {
                presenter.loadJumpPage(jumpUrl);
                pendingJump = false;
            }
        }
    }


    @Override
    public ViewPager getViewPager() {
        return viewpager;
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isCreated) {
        }
    }

    /**
     * Depends on inflateView having already assigned rootView, swipeToLoadLayout and appBarLayout;
     * if it ran first, those calls would throw a NullPointerException.
     */
    @Override
    protected void initViews() {

        // The tab layout is inflated without attaching it to the root and is then added
        // explicitly, so indicatorBase supplies its layout params while it is created.
        indicatorBase.addView(LayoutInflater.from(getContext())
                .inflate(R.layout.layout_indicator_tab_nine_new, indicatorBase, false));
        //获取CustomTabLayout实例
        tabLayout = (CustomTabLayout) indicatorBase.findViewById(R.id.custom_smart_text_tab);
        tabLayout.setTabTextSize(14.0F, 14.0F);
        tabLayout.setScrollOffset(5);

        swipeToLoadLayout.setOnRefreshListener(this);
        // Refresh starts disabled; the offset listener below turns it on once the app bar reports
        // it is fully expanded.
        swipeToLoadLayout.setRefreshEnabled(false);

        relativeFloatBtn = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
        floatBtnNum = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        linearFloatBtnToTop = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        floatBtnNumCurrent = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        floatBtnNumTotal = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {

            @Override

            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

                // The class name is needed because the parameter hides the static field of the
                // same name.
                IndexNineNewFragment.verticalOffset = verticalOffset;

                // 仅在 AppBarLayout 完全展开时允许下拉刷新
                if (IndexNineNewFragment.verticalOffset >= 0) {
                    swipeToLoadLayout.setRefreshEnabled(true);
                } else {
                    swipeToLoadLayout.setRefreshEnabled(false);
                }


            }
        });
        // isPrepared must be set before lazyLoad, whose guard needs both isVisible and isPrepared
        // to be true.
        isPrepared = true;

        // Covers the case where the fragment is already visible when its views become ready.
        lazyLoad();

        bindNetErrorListener();

    }

    @Override
    public void initPresenter() {
        presenter = new IndexNinePresenterImpl(this);
    }

    /**
     * Only the go-to-settings link is wired here; the reload button is handed to the presenter
     * through getReloadButton.
     */
    public void bindNetErrorListener() {
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentHelper.openNetSetting(getContext());
            }
        });
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    /**
     * Loads only once: a ViewPager that already has an adapter means data is present, so becoming
     * visible again does not reload. Any exception from the load is caught and dropped, so a
     * failure leaves the page without data and reports no error.
     */
    @Override
    protected void lazyLoad() {
        if (isVisible && isPrepared) {
            try {
                if (viewpager.getAdapter() == null) {
                    presenter.loadData(70002);
                }
            } catch (Exception e) {
            }

        }
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root is stored in rootView, which initViews later searches for the float button
        // views.
        rootView = inflater.inflate(R.layout.fragment_index_nine_new, container, false);

        topBase = (LinearLayout) rootView.findViewById(R.id.index_nine_top_base);

        // With a status bar 72 px high, the top container gets 72 px of top padding, so its
        // content starts just below the status bar.
        int statusBarHeight = DensityUtil.getStatusBarHeight();

        topBase.setPadding(0, statusBarHeight, 0, 0);

        swipeToLoadLayout = (SwipeToLoadLayout) rootView.findViewById(R.id.swipeToLoadLayout);
        coordinatorLayout = (CoordinatorLayout) rootView.findViewById(R.id.coordinatorLayout);
        appBarLayout = (AppBarLayout) rootView.findViewById(R.id.app_bar_layout);

    }


    @Override
    protected void onVisible() {
        super.onVisible();
        PageTracker.trackPage(getContext(), "");
    }

    @Override
    public void onRefresh() {
        // Reached only while refresh is enabled, which the offset listener allows only when the
        // app bar is fully expanded.
        presenter.refresh();
    }

    /**
     * 获取 Fragment 管理器
     *
     * @return 子 FragmentManager
     */
    @Override
    public FragmentManager getChildManager() {
        // Used by the presenter for fragments nested inside this one, such as the pages shown in
        // the ViewPager.
        return getChildFragmentManager();
    }

    /**
     * 下拉刷新布局
     *
     * @return swipeToLoadLayout
     */
    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return swipeToLoadLayout;
    }


    @Override
    public void onClick(View v) {
    }

    @Override
    public Button getReloadButton() {
        return btnErrorReload;
    }

    /**
     * 返回 顶部导航条recycler view
     * @return RecyclerView
     */
    @Override
    public RecyclerView getRecyclerView() {
        return recyclerNineNewNavigation;
    }

    @Override
    public AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    @Override
    public FrameLayout getIndicatorBase() {
        return indicatorBase;
    }

    /**
     * 返回 导航条tab
     * @return Tablayout
     */
    @Override
    public CustomTabLayout getTabLayout() {
        return tabLayout;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public LinearLayout getNetErrorLayout() {
        return linearErrorReload;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the @Bind fields first, then the static fields, so no static reference keeps
        // views from the destroyed hierarchy.
        ButterKnife.unbind(this);
        swipeToLoadLayout = null;
        appBarLayout = null;
        relativeFloatBtn = null;
        // The chained assignment sets both fields to null.
        floatBtnNum = linearFloatBtnToTop = null;
    }
}
