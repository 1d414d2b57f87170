/*
 * Shows the home tab's favorites page. It inflates its layout, binds views, and hands view access
 * to a collect presenter, which reaches the list, selection bars, and the loading, error and
 * not-logged-in layouts through the getters. initPresenter creates the presenter with this
 * fragment as its view. initViews then registers pull-to-refresh, calls presenter.init and sends
 * event 70002. Each time the created page becomes visible, it sends event 70001, checks login at
 * most once per instance and records a page view; pull-to-refresh sends the same 70001.
 */
package com.fensato.shoppingguide.page.index.favorite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1167212.R;
import com.fensato.shoppingguide.page.favorite.CollectView;
import com.fensato.shoppingguide.page.favorite.presenter.CollectPresenter;
import com.fensato.shoppingguide.page.favorite.presenter.CollectPresenterImpl;
import com.fensato.shoppingguide.page.personal.login.UserLoginActivity;
import com.fensato.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.fensato.shoppingguide.util.common.AppInstallUtil;
import com.fensato.shoppingguide.util.common.DensityUtil;
import com.fensato.shoppingguide.util.common.LogUtil;
import com.fensato.shoppingguide.util.stat.PageTracker;
import core.list.ListAdapter;

/**
 * 页面功能：IndexCollectFragment（首页-收藏）
 */

public class IndexCollectFragment extends BaseChildFragment implements View.OnClickListener, OnRefreshListener, CollectView {

    @Bind(R.id.linear_left_back)
    LinearLayout linearLeftBack;
    @Bind(R.id.tv_goods_list_title)
    TextView tvGoodsListTitle;
    /**
     * List adapter, created afresh on each inflateView call; it is protected so subclasses can
     * reach it.
     */
    protected ListAdapter adapter;
    @Bind(R.id.swipe_target)
    RecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.relative_float_btn)
    RelativeLayout relativeFloatBtn;
    @Bind(R.id.linear_float_btn_num)
    LinearLayout linearFloatBtnNum;
    @Bind(R.id.tv_float_btn_num_current)
    TextView tvFloatBtnNumCurrent;
    @Bind(R.id.tv_float_btn_num_total)
    TextView tvFloatBtnNumTotal;
    @Bind(R.id.linear_float_btn_to_top)
    LinearLayout linearFloatBtnToTop;
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.custom_dialog_progress_message)
    TextView tvLoadingMessage;
    @Bind(R.id.linear_collect_manage)
    LinearLayout linear_collect_manage;
    @Bind(R.id.tv_collect_manage)
    TextView tv_collect_manage;
    @Bind(R.id.linear_invalid_base)
    LinearLayout linear_invalid_base;
    @Bind(R.id.linear_invalid_cbx)
    LinearLayout linear_invalid_cbx;
    @Bind(R.id.checkbox_collect_invalid)
    CheckBox checkbox_collect_invalid;
    @Bind(R.id.tv_collect_invalid_remind)
    TextView tv_collect_invalid_remind;
    @Bind(R.id.tv_collect_invalid_bracket1)
    TextView tv_collect_invalid_bracket1;
    @Bind(R.id.tv_collect_invalid_num)
    TextView tv_collect_invalid_num;
    @Bind(R.id.tv_collect_invalid_bracket2)
    TextView tv_collect_invalid_bracket2;
    @Bind(R.id.linear_all_base)
    LinearLayout linear_all_base;
    @Bind(R.id.linear_all_cbx)
    LinearLayout linear_all_cbx;
    @Bind(R.id.checkbox_collect_all)
    CheckBox checkbox_collect_all;
    @Bind(R.id.tv_collect_all_remind)
    TextView tv_collect_all_remind;
    @Bind(R.id.tv_collect_all_bracket1)
    TextView tv_collect_all_bracket1;
    @Bind(R.id.tv_collect_all_num)
    TextView tv_collect_all_num;
    @Bind(R.id.tv_collect_all_bracket2)
    TextView tv_collect_all_bracket2;
    @Bind(R.id.linear_collect_delete)
    LinearLayout linear_collect_delete;
    @Bind(R.id.linear_not_login)
    LinearLayout linear_not_login;
    @Bind(R.id.btn_to_login)
    TextView btn_to_login;
    /**
     * Set only by initPresenter. initViews, onVisible and onRefresh all dereference it, so
     * initPresenter must run before any of them.
     */
    private CollectPresenter presenter;
    private LinearLayout topBaseLayout;
    private String title = "Title";
    /**
     * Guards checkLogin so the login screen is pushed at most once per fragment instance, whether
     * or not the user ends up logged in.
     */
    private boolean loginChecked = false;

    /**
     * Opens UserLoginActivity only on the first check and only when the app reports no logged-in
     * user. The flag is set on both branches, so a user who leaves the login screen without
     * logging in is not prompted again by this instance. getActivity must be non-null here.
     */
    private void checkLogin() {
        if (!loginChecked) {
            if (!AppInstallUtil.isLoggedIn(getContext())) {
                Intent intent = new Intent(getActivity(), UserLoginActivity.class);
                getActivity().startActivity(intent);
                loginChecked = true;
            } else {
                loginChecked = true;
            }
        }
    }

    /**
     * Builds the fragment through arguments rather than a constructor, so the "tag" string
     * survives the system recreating the fragment; for example, newInstance("collect") yields
     * arguments holding tag = "collect".
     */
    public static IndexCollectFragment newInstance(String tag) {
        Bundle args = new Bundle();
        IndexCollectFragment fragment = new IndexCollectFragment();
        args.putString("tag", tag);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Getters like this one implement CollectView and let the presenter read and change the bound
     * views. Each returns the raw field, so it is null before onCreateView binds and after
     * onDestroyView unbinds.
     */
    @Override
    public CheckBox getCollectAllCheckBox() {
        return checkbox_collect_all;
    }

    @Override
    public TextView getCollectManageText() {
        return tv_collect_manage;
    }

    @Override
    public TextView getCollectAllRemindText() {
        return tv_collect_all_remind;
    }

    @Override
    public LinearLayout getInvalidCbxLayout() {
        return linear_invalid_cbx;
    }

    @Override
    public TextView getCollectAllBracket1Text() {
        return tv_collect_all_bracket1;
    }

    @Override
    public TextView getCollectAllNumText() {
        return tv_collect_all_num;
    }

    @Override
    public TextView getCollectAllBracket2Text() {
        return tv_collect_all_bracket2;
    }

    @Override
    public LinearLayout getCollectDeleteLayout() {
        return linear_collect_delete;
    }

    @Override
    public RecyclerView getGoodsListView() {
        return recyclerGoodsList;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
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
    public TextView getLoadingMessageText() {
        return tvLoadingMessage;
    }

    @Override
    public LinearLayout getNotLoginLayout() {
        return linear_not_login;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class supplies the root view. Binding must come after it returns, because the
        // fields are looked up under that root and stay null until then.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isCreated) {
            LogUtil.info("IndexPersonalFragment-onInvisible->");
        }
    }

    // 懒加载
    @Override
    protected void initViews() {
        // Marks the views ready before lazyLoad runs, since lazyLoad checks isPrepared together
        // with isVisible.
        isPrepared = true;
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // Replaces the "Title" default with an empty string, so the header shows no text once the
        // views are set up.
        title = "";
        tvGoodsListTitle.setText(title);
        // presenter.init runs before the first event so the presenter is set up when it handles
        // 70002. Both calls need initPresenter to have run first, or presenter is null here.
        presenter.init();
        presenter.handleEvent(70002);
        lazyLoad();
    }

    @Override
    public void initPresenter() {
        presenter = new CollectPresenterImpl(this);
    }

    @Override
    protected void lazyLoad() {
        // Proceeds only when the page is both visible and has its views prepared; isVisible comes
        // from the base class and isPrepared from initViews.
        if (isVisible && isPrepared) {
            try {
            } catch (Exception e) {
                LogUtil.error("IndexFragments-error-->" + e.toString());
            }
        }
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching to container (false), leaving the parent to add the returned
        // root.
        rootView = inflater.inflate(R.layout.fragment_index_collect, container, false);
        adapter = new ListAdapter();
        topBaseLayout = (LinearLayout) rootView.findViewById(R.id.index_collect_top_base);
        // Pads only the top, by the status-bar height, so the top bar sits below the status bar;
        // left, right and bottom stay 0.
        topBaseLayout.setPadding(0, DensityUtil.getStatusBarHeight(), 0, 0);
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // isCreated keeps the presenter event, login check and tracking from running if the page
        // turns visible before it is created. The event 70001 is sent before checkLogin, so the
        // presenter is asked to load even when the login screen is about to open.
        if (isCreated) {
            presenter.handleEvent(70001);
            LogUtil.info("IndexPersonalFragment-onVisible->");
            checkLogin();
            PageTracker.trackPage(getContext(), "");
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reuses 70001, the same event sent when the page becomes visible, so both
        // paths go through one presenter route.
        presenter.handleEvent(70001);
    }

    @Override
    public void onDestroyView() {
        // Unbinding after super nulls every bound field through the view binder. From then on, the
        // getters the presenter uses return null until the view is recreated.
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public Activity getHostActivity() {
        // getActivity returns null while the fragment is not attached, so callers of this method
        // must handle null.
        return getActivity();
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    @Override
    public LinearLayout getInvalidBaseLayout() {
        return linear_invalid_base;
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.info("IndexPersonalFragment-onPause->");
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isCreated) {
        }
        LogUtil.info("IndexPersonalFragment-onResume->");
    }

    @Override
    public CheckBox getInvalidCheckBox() {
        return checkbox_collect_invalid;
    }

    @Override
    public TextView getInvalidRemindText() {
        return tv_collect_invalid_remind;
    }

    @Override
    public TextView getInvalidBracket1Text() {
        return tv_collect_invalid_bracket1;
    }

    @Override
    public TextView getInvalidNumText() {
        return tv_collect_invalid_num;
    }

    @Override
    public TextView getInvalidBracket2Text() {
        return tv_collect_invalid_bracket2;
    }

    @Override
    public LinearLayout getAllBaseLayout() {
        return linear_all_base;
    }

    @Override
    public LinearLayout getAllCbxLayout() {
        return linear_all_cbx;
    }

    @Override
    public LinearLayout getCollectManageLayout() {
        return linear_collect_manage;
    }
}
