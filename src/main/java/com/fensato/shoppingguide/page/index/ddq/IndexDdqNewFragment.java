/*
 * Hosts the rush-buy screen: a tab indicator over a view pager, with loading and error views,
 * driven by an IndexDdqPresenterImpl created in initPresenter. inflateView builds the layout and
 * stores the floating button views, coordinator layout and app bar in static fields. initViews
 * then listens to the app bar offset and triggers lazyLoad, which asks the presenter for data only
 * while the fragment is visible and prepared and the pager still has no adapter. The list
 * fragments in the pager read these statics and verticalOffset, and onDestroyView nulls the view
 * statics.
 */
package com.fensato.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1167212.R;
import com.fensato.shoppingguide.page.index.ddq.presenter.DdqPresenterContract;
import com.fensato.shoppingguide.page.index.ddq.presenter.IndexDdqPresenterImpl;
import com.fensato.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.fensato.shoppingguide.ui.widget.HackyViewPager;
import com.fensato.shoppingguide.ui.widget.recycler.RecyclerIndicatorView;
import com.fensato.shoppingguide.util.common.LogUtil;
import com.fensato.shoppingguide.util.stat.PageTracker;

public class IndexDdqNewFragment extends BaseChildFragment implements IndexDdqNewView {
    @Bind(R.id.relative_tab_bac)
    RelativeLayout relativeTabBac;
    @Bind(R.id.recycler_indicator)
    RecyclerIndicatorView recIndicator;
    @Bind(R.id.viewpager)
    HackyViewPager viewpager;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;//自定义的加载中视图
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;//自定义的异常错误及重试视图
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;
    private DdqPresenterContract presenter;

    /**
     * Static so the list pages can reach these views without a reference to this fragment; each
     * later inflateView overwrites them with its own views.
     */
    private static RelativeLayout relativeFloatBtn;
    private static LinearLayout linearFloatBtnNum;
    private static LinearLayout linearFloatBtnToTop;
    private TextView tvFloatBtnNumCurrent;//当前轮次数字
    private TextView tvFloatBtnNumTotal;//当前轮次总数

    /**
     * Last app bar offset: 0 when the bar is fully expanded and negative as it collapses. List
     * pages compare it with 0 to decide whether a downward pull should expand the bar first.
     */
    public static int verticalOffset = 0;

    public static CoordinatorLayout coordinatorLayout;
    public static AppBarLayout appBarLayout;

    /**
     * True for every key except back; the event itself is not examined.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        return keyCode != KeyEvent.KEYCODE_BACK;
    }

    /**
     * 浮动按钮轮次数字视图
     */
    public static LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }

    /**
     * 浮动按钮视图
     */
    public static RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }


    /**
     * 浮动按钮-返回顶部视图
     */
    public static LinearLayout getLinearFloatBtnToTop() {
        return linearFloatBtnToTop;
    }

    public static CoordinatorLayout getCoordinatorLayout() {
        return coordinatorLayout;
    }

    public static AppBarLayout getAppBarLayout() {
        return appBarLayout;
    }

    /**
     * Stores the tag under the argument key "tag".
     */
    public static IndexDdqNewFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexDdqNewFragment fragment = new IndexDdqNewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }

    @Override
    public Button getBtnErrorReload() {
        return btnErrorReload;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isCreated) {
        }
    }

    @Override
    protected void initViews() {
        // Needs appBarLayout, which inflateView sets, so inflateView has to run first.
        appBarLayout.addOnOffsetChangedListener(
                new AppBarLayout.OnOffsetChangedListener() {
                    @Override
                    public void onOffsetChanged
                            (AppBarLayout appBarLayout, int verticalOffset) {
                        IndexDdqNewFragment.this.verticalOffset = verticalOffset;
                    }
                });
        // Marks the views as ready so that lazyLoad can pass its guard.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void initPresenter() {
        presenter = new IndexDdqPresenterImpl(this);
    }

    @Override
    protected void lazyLoad() {
        // Both flags are needed: visibility alone may come before the views exist, and preparation
        // alone would load a page the user has not opened.
        if (!isVisible || !isPrepared)
            return;
        try {
            // An existing adapter means data was already loaded, so returning to this page does
            // not reload it.
            if (null == viewpager.getAdapter() && viewpager != null) {//数据为空时才加载data
                presenter.loadData();
            }
        } catch (Exception e) {
            LogUtil.error("IndexFragments-error-->" + e.toString());
        }
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_ddq_new, viewGroup, false);
        relativeFloatBtn = rootView.findViewById(R.id.relative_float_btn);
        linearFloatBtnNum = rootView.findViewById(R.id.linear_float_btn_num);
        linearFloatBtnToTop = rootView.findViewById(R.id.linear_float_btn_to_top);
        tvFloatBtnNumCurrent = rootView.findViewById(R.id.tv_float_btn_num_current);
        tvFloatBtnNumTotal = rootView.findViewById(R.id.tv_float_btn_num_total);
        coordinatorLayout = rootView.findViewById(R.id.coordinatorLayout);
        appBarLayout = rootView.findViewById(R.id.app_bar_layout);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Records a page view each time the fragment becomes visible.
        PageTracker.trackPage(getContext(), "");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        relativeFloatBtn = null;
        // Clears the statics so they do not outlive this view tree; list pages that call the
        // static getters afterwards receive null.
        linearFloatBtnNum = linearFloatBtnToTop = null;
        coordinatorLayout = null;
        appBarLayout = null;
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public android.support.v4.app.FragmentManager getSupportFragmentManager() {
        // The child manager nests fragments added through it inside this one, so they follow its
        // lifecycle.
        return getChildFragmentManager();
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
