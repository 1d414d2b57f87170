/*
 * Screen listing a gathered set of goods with pull-to-refresh, a back button, a float button and
 * loading and network-error layouts. initView reads the title from the intent, wires the refresh,
 * back and network-settings listeners and adjusts the status bar. initExtra builds the page tag
 * from the intent_tag extra. SnapGoodsListPresenterImpl, created in initPresenter, does the list
 * work through the GatherSnapGoodsView getters. initData sets up the list and loads it with code
 * 70002 once, and each pull-to-refresh reloads it with code 70001.
 */
package com.fensato.shoppingguide.page.index.nine;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1167212.R;
import com.fensato.shoppingguide.page.index.nine.presenter.SnapGoodsListPresenter;
import com.fensato.shoppingguide.page.index.nine.presenter.SnapGoodsListPresenterImpl;
import com.fensato.shoppingguide.ui.activity.base.BaseActivity;
import com.fensato.shoppingguide.util.intent.IntentHelper;
import com.fensato.shoppingguide.util.statusbar.StatusBarHelper;

/**
 * 聚合 商品列表
 *
 */
public class NineGatherGoodsListActivity extends BaseActivity implements OnRefreshListener, GatherSnapGoodsView {

    @Bind(R.id.tv_goods_list_title)
    TextView tvGoodsListTitle;
    @Bind(R.id.linear_left_back)
    LinearLayout linearLeftBack;
    @Bind(R.id.swipe_target)
    RecyclerView recyclerGoodsList;     // Recycler View 待刷新
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;   // 刷新 Layout

    // 浮层按钮 RelativeLayout
    @Bind(R.id.relative_float_btn)
    RelativeLayout relativeFloatBtn;
    // 浮层按钮 数字布局 LinearLayout
    @Bind(R.id.linear_float_btn_num)
    LinearLayout linearFloatBtnNum;
    // 浮层按钮 当前位置 TextView
    @Bind(R.id.tv_float_btn_num_current)
    TextView tvFloatBtnNumCurrent;
    // 浮层按钮 总数目 TextView
    @Bind(R.id.tv_float_btn_num_total)
    TextView tvFloatBtnNumTotal;
    // 浮层按钮 回顶部布局 LinearLayout
    @Bind(R.id.linear_float_btn_to_top)
    LinearLayout linearFloatBtnToTop;

    // 网络异常
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;     // 网络错误 LinearLayout
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;    // 跳转网络设置 TextView
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;

    // 加载中布局
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.custom_dialog_progress_message)
    TextView tvLoadingMessage;


    @Bind(R.id.ll_title_bar)
    LinearLayout ll_title_bar;


    /**
     * Replaced in initView by the intent_title extra; getStringExtra returns null when the extra
     * is absent, and setText then shows an empty title.
     */
    private String title = "Title";

    private SnapGoodsListPresenter presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_nine_gather_goods_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        title = intent.getStringExtra("intent_title");

        mSwipeToLoadLayout.setOnRefreshListener(this);
        // This activity is the back button's listener, and onClick finishes the activity for that
        // id.
        linearLeftBack.setOnClickListener(this);

        tvGoodsListTitle.setText(title);

        bindNetSettingListener();

        StatusBarHelper.setStatusBar(this, ll_title_bar, true);



    }

    @Override
    protected void initExtra() {
        // String concatenation turns a missing intent_tag extra into "_null".
        pageTag = "_" + intent.getStringExtra("intent_tag");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initPresenter() {
        presenter = new SnapGoodsListPresenterImpl(this);

    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public RelativeLayout getFloatBtnLayout() {
        return relativeFloatBtn;
    }

    @Override
    public LinearLayout getFloatBtnNumLayout() {
        return linearFloatBtnNum;
    }

    @Override
    public TextView getFloatBtnNumCurrent() {
        return tvFloatBtnNumCurrent;
    }

    @Override
    public TextView getFloatBtnNumTotal() {
        return tvFloatBtnNumTotal;
    }

    @Override
    public LinearLayout getFloatBtnToTopLayout() {
        return linearFloatBtnToTop;
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public TextView getLoadingMessageView() {
        return tvLoadingMessage;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

    @Override
    public void onClick(View v) {
        // Only the back button id is handled; clicks from any other view fall through to default
        // and do nothing.
        switch (v.getId()) {
            case R.id.linear_left_back:
                finish();
                break;
            default:
                break;
        }

    }

    @Override
    public void onRefresh() {
        // The refresh path passes 70001 to the presenter, unlike the 70002 passed for the first
        // load in initData.
        presenter.loadGoodsList(70001);
    }

    @Override
    protected void initData() {
        // A null adapter means the list has not been set up yet, so initRecyclerView runs before
        // the first load and neither runs again while an adapter exists.
        if (recyclerGoodsList.getAdapter() == null) {
            presenter.initRecyclerView();
            presenter.loadGoodsList(70002);
        }
    }

    public void bindNetSettingListener() {
        // Sends the user to the system network settings from the error layout; reloading is
        // handled through the button returned by getErrorReloadButton.
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentHelper.openNetSetting(NineGatherGoodsListActivity.this);
            }
        });
    }
}
