/*
 * Shows a pull-to-refresh list of goods with a title bar, a back button, a floating counter and
 * network error views. The activity owns the views and passes itself as GatherSnapGoodsView to
 * SnapGoodsListPresenterImpl, which builds the list and loads the data. The activity only decides
 * when to load: it passes 70002 for the first load and 70001 for a pull-to-refresh. The presenter
 * must exist before initData runs, because initData calls it without a null check.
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
import com.fensato.shoppingguide.page.index.nine.presenter.SnapGoodsListPresenterImpl;
import com.fensato.shoppingguide.page.index.nine.presenter.SnapGoodsListPresenter;
import com.fensato.shoppingguide.ui.activity.base.BaseActivity;
import com.fensato.shoppingguide.util.intent.IntentHelper;
import com.fensato.shoppingguide.util.statusbar.StatusBarHelper;

/**
 * 九块九采集商品列表
 */
public class NineGatherSnapGoodsListActivity extends
        BaseActivity implements OnRefreshListener, GatherSnapGoodsView {

    @Bind(R.id.tv_goods_list_title)
    TextView tvGoodsListTitle;
    @Bind(R.id.linear_left_back)
    LinearLayout linearLeftBack;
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
    @Bind(R.id.ll_title_bar)
    LinearLayout ll_title_bar;

    /**
     * Created in initPresenter; every later call into it assumes that has already happened.
     */
    private SnapGoodsListPresenter presenter;
    /**
     * A placeholder until initView replaces it with the intent_title extra, which is null when
     * that extra is absent.
     */
    private String title = "Title";
    @Override
    protected void initExtra() {
        // String concatenation turns a missing intent_tag extra into "_null" instead of failing.
        pageTag = "_" + intent.getStringExtra("intent_tag");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        // Setup and the first load run only while no adapter is attached, so a repeated initData
        // neither rebuilds the list nor reloads it.
        if (recyclerGoodsList.getAdapter() == null) {
            presenter.initRecyclerView();
            presenter.loadGoodsList(70002);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        title = intent.getStringExtra("intent_title");
        // Pull-to-refresh calls onRefresh below, and clicks on the back row go to onClick, which
        // must therefore keep handling linear_left_back.
        mSwipeToLoadLayout.setOnRefreshListener(this);
        linearLeftBack.setOnClickListener(this);
        tvGoodsListTitle.setText(title);
        //设置状态栏
        StatusBarHelper.setStatusBar(this, ll_title_bar, true);
        // Only the settings link of the error view is wired here; the reload button is just
        // exposed through getErrorReloadButton.
        initNetErrorListener();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_nine_gather_goods_list;
    }

    @Override
    public void initPresenter() {
        presenter = new SnapGoodsListPresenterImpl(this);
    }

    @Override
    public void onRefresh() {
        // The only difference from the first load call in initData is the code: 70001 here against
        // 70002 there.
        presenter.loadGoodsList(70001);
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
    public Button getErrorReloadButton() {
        return btnErrorReload;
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
    public TextView getLoadingMessageView() {
        return tvLoadingMessage;
    }

    @Override
    public void onClick(View view) {
        // Only the back row is handled; any other view that reaches this method falls through the
        // switch and nothing happens.
        switch (view.getId()) {
            case R.id.linear_left_back:
                finish();
                break;
        }
    }
    public void initNetErrorListener() {
        // Tapping the settings text in the error view leaves the list for the network settings
        // through IntentHelper.
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentHelper.openNetSetting(NineGatherSnapGoodsListActivity.this);
            }
        });
    }
}
