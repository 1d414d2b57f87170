package com.fensato.shoppingguide.page.index.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app1167212.R;
import com.fensato.shoppingguide.page.index.personal.presenter.IndexPersonalCenterPresenter;
import com.fensato.shoppingguide.page.index.personal.presenter.IndexPersonalCenterPresenterImpl;
import com.fensato.shoppingguide.page.personal.setting.UserSettingNewActivity;
import com.fensato.shoppingguide.ui.fragment.base.BaseChildFragment;
import com.fensato.shoppingguide.ui.widget.MyGridView;
import com.fensato.shoppingguide.ui.widget.NotifyingScrollView;
import com.fensato.shoppingguide.ui.widget.pic.UImageView;
import com.fensato.shoppingguide.util.ScrollViewUtil;
import com.fensato.shoppingguide.util.common.DensityUtil;
import com.fensato.shoppingguide.util.stat.PageTracker;

/**
 * 首页-个人中心Fragment
 */
public class IndexPersonalCenterFragment extends BaseChildFragment
        implements View.OnClickListener, IndexPersonalCenterView {

    //----------------view----------------
    @Bind(R.id.linear_personal_title_base)
    LinearLayout linear_personal_title_base;
    View topBase;
    View topBaseSecond;
    @Bind(R.id.linear_personal_to_setting)
    LinearLayout linear_personal_to_setting;
    @Bind(R.id.scroll_personal)
    NotifyingScrollView scrollPersonal;
    @Bind(R.id.img_personal_user_logo)
    ImageView img_personal_user_logo;

    @Bind(R.id.tv_personal_login_register)
    TextView tv_personal_login_register;

    @Bind(R.id.relative_sign_base)
    RelativeLayout relative_sign_base;
    @Bind(R.id.linear_personal_sign_in)
    LinearLayout linear_personal_sign_in;
    @Bind(R.id.tv_sign_remind)
    TextView tv_sign_remind;
    @Bind(R.id.linear_not_sign_remind)
    LinearLayout linear_not_sign_remind;
    @Bind(R.id.tv_not_sign_remind)
    TextView tv_not_sign_remind;
    @Bind(R.id.linear_personal_point_info)
    LinearLayout linear_personal_point_info;
    @Bind(R.id.linear_personal_module_point_info_rules)
    LinearLayout linear_personal_module_point_info_rules;
    @Bind(R.id.tv_personal_module_point_info_num)
    TextView tv_personal_module_point_info_num;
    @Bind(R.id.linear_personal_module_point_info_withdraw)
    LinearLayout linear_personal_module_point_info_withdraw;
    @Bind(R.id.linear_personal_module_point_info_store)
    LinearLayout linear_personal_module_point_info_store;
    @Bind(R.id.tv_personal_module_point_info_estimate_this_month)
    TextView tv_personal_module_point_info_estimate_this_month;
    @Bind(R.id.tv_personal_module_point_info_estimate_today)
    TextView tv_personal_module_point_info_estimate_today;
    @Bind(R.id.linear_personal_goods_status)
    LinearLayout linear_personal_goods_status;
    @Bind(R.id.linear_to_my_order)
    LinearLayout linear_to_my_order;
    @Bind(R.id.linear_to_collect)
    LinearLayout linear_to_collect;
    @Bind(R.id.linear_to_footprint)
    LinearLayout linear_to_footprint;

    @Bind(R.id.linear_personal_center_config_act_base)
    LinearLayout linear_personal_center_config_act_base;
    @Bind(R.id.img_personal_center_config_act)
    UImageView img_personal_center_config_act;

    @Bind(R.id.linear_personal_center_tk_tools_base)
    LinearLayout linear_personal_center_tk_tools_base;
    @Bind(R.id.grid_personal_center_tk_tools)
    MyGridView grid_personal_center_tk_tools;

    @Bind(R.id.linear_personal_center_activity_base)
    LinearLayout linear_personal_center_activity_base;
    @Bind(R.id.grid_personal_center_activity)
    MyGridView grid_personal_center_activity;

    @Bind(R.id.linear_personal_center_tools_base)
    LinearLayout linear_personal_center_tools_base;
    @Bind(R.id.grid_personal_center_tools)
    MyGridView grid_personal_center_tools;


    //----------------variable----------------
    private IndexPersonalCenterPresenter presenter;


    //----------------method----------------

    private void setTopBaseHeight(int statusHeight) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = statusHeight;
        topBase.setLayoutParams(layoutParams);
        topBaseSecond.setLayoutParams(layoutParams);
    }

    /**
     * 根据返回键code，判断是否为不是按下返回键code
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return false;
    }

    private void initScrollListener() {
        scrollPersonal.setOnScrollChangedListener(new NotifyingScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(ScrollView who, int l, int t, int oldl, int oldt) {
                ScrollViewUtil.updateViewOnScroll(getContext(), t, oldt, topBase);
                ScrollViewUtil.updateViewOnScroll(getContext(), t, oldt, linear_personal_title_base);
            }
        });
    }

    private void toSetting() {
        Intent intent = new Intent(getActivity(), UserSettingNewActivity.class);
        getActivity().startActivity(intent);
    }


    public static IndexPersonalCenterFragment newInstance(String tag) {
        Bundle args = new Bundle();
        args.putString("tag", tag);
        IndexPersonalCenterFragment fragment = new IndexPersonalCenterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public LinearLayout getTkToolsBase() {
        return linear_personal_center_tk_tools_base;
    }

    @Override
    public MyGridView getTkToolsGrid() {
        return grid_personal_center_tk_tools;
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                  ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void handleIntent(Intent intent) {

    }

    @Override
    protected void onFragmentVisible() {
        super.onFragmentVisible();
        if (isShowing) {

        }
    }

    @Override
    protected void initData() {
        linear_personal_to_setting.setOnClickListener(this);
        presenter.initPage();
        initScrollListener();
        isPrepared = true;
        updateState();
    }

    @Override
    public void createPresenter() {
        presenter = new IndexPersonalCenterPresenterImpl(this);
    }

    @Override
    public TextView getPointNumText() {
        return tv_personal_module_point_info_num;
    }

    @Override
    public TextView getEstimateMonthText() {
        return tv_personal_module_point_info_estimate_this_month;
    }

    @Override
    public LinearLayout getActivityBase() {
        return linear_personal_center_activity_base;
    }

    @Override
    public MyGridView getActivityGrid() {
        return grid_personal_center_activity;
    }

    @Override
    public LinearLayout getToolsBase() {
        return linear_personal_center_tools_base;
    }

    @Override
    public MyGridView getToolsGrid() {
        return grid_personal_center_tools;
    }

    @Override
    public ImageView getUserLogo() {
        return img_personal_user_logo;
    }

    //更新状态
    @Override
    protected void updateState() {
        if (isUpdated && isPrepared) {
            try {
                isUpdated = true;
            } catch (Exception e) {
            }
        }
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_personal_center, container, false);
        int statusHeight = DensityUtil.getStatusBarHeight();
        topBase = rootView.findViewById(R.id.index_personal_top_base);
        topBaseSecond = rootView.findViewById(R.id.index_personal_top_base1);
        setTopBaseHeight(statusHeight);
    }

    //刷新数据
    @Override
    protected void refreshData() {
        super.refreshData();
        if (isShowing) {
            if (presenter != null) {
                presenter.refreshState();
                presenter.refreshViews();
                presenter.refreshModules();
            }
            PageTracker.trackPage(getContext(), "");
        }

    }

    @Override
    public TextView getLoginRegisterText() {
        return tv_personal_login_register;
    }

    @Override
    public RelativeLayout getSignBase() {
        return relative_sign_base;
    }

    @Override
    public TextView getSignRemindText() {
        return tv_sign_remind;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public LinearLayout getSignInLayout() {
        return linear_personal_sign_in;
    }

    @Override
    public LinearLayout getNotSignRemindLayout() {
        return linear_not_sign_remind;
    }

    @Override
    public TextView getNotSignRemindText() {
        return tv_not_sign_remind;
    }

    @Override
    public LinearLayout getPointInfoLayout() {
        return linear_personal_point_info;
    }

    @Override
    public LinearLayout getPointRulesLayout() {
        return linear_personal_module_point_info_rules;
    }

    @Override
    public LinearLayout getPointWithdrawLayout() {
        return linear_personal_module_point_info_withdraw;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_personal_to_setting:
                toSetting();
                break;

        }
    }

    @Override
    public LinearLayout getPointStoreLayout() {
        return linear_personal_module_point_info_store;
    }

    @Override
    public TextView getEstimateTodayText() {
        return tv_personal_module_point_info_estimate_today;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public LinearLayout getGoodsStatusLayout() {
        return linear_personal_goods_status;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isShowing) {
        }
    }

    @Override
    public LinearLayout getMyOrderLayout() {
        return linear_to_my_order;
    }

    @Override
    public LinearLayout getCollectLayout() {
        return linear_to_collect;
    }

    @Override
    public LinearLayout getFootprintLayout() {
        return linear_to_footprint;
    }

    @Override
    public LinearLayout getConfigActBase() {
        return linear_personal_center_config_act_base;
    }

    @Override
    public UImageView getConfigActImage() {
        return img_personal_center_config_act;
    }


}
