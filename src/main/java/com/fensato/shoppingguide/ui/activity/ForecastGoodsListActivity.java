/*
 * Shows a single paged goods list fed by one signed API call. The generic list behaviour lives in
 * an anonymous GoodsListPresenterBase, and this activity only supplies the request and the views
 * that presenter works on. BaseActivity calls initPresenter before initView, so the presenter is
 * built while recyclerView, layoutManager and swipeLayout are still null. It reaches them through
 * accessor overrides that return the fields' current values, so it must not ask for them before
 * initView has run. initData starts the first load, and each pull-to-refresh starts another load
 * with a different code.
 */
package com.fensato.shoppingguide.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1167212.R;
import com.fensato.shoppingguide.base.GoodsListPresenterBase;
import com.fensato.shoppingguide.model.response.ResponseNormGoodsList;
import com.fensato.shoppingguide.network.ApiClient;
import com.fensato.shoppingguide.network.ApiRequestHelper;
import com.fensato.shoppingguide.ui.activity.base.BaseActivity;
import com.fensato.shoppingguide.util.intent.IntentHelper;

import java.util.Map;

import rx.Observable;

/**
 * Page: the goods coming soon (extra "intent_type" 20004, optional "intent_title"), one goods list
 * with pull-to-refresh, paging and the float button.
 */
public class ForecastGoodsListActivity extends BaseActivity implements OnRefreshListener {

    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private SwipeToLoadLayout swipeLayout;
    private GoodsListPresenterBase presenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_forecast_goods_list;
    }

    @Override
    public void initPresenter() {
        presenter = new GoodsListPresenterBase(this, false) {
            @Override
            protected Observable<ResponseNormGoodsList> request(Map<String, String> params) {
                // The route is added to the presenter's parameter map before signing, so it is
                // part of the map that sign receives.
                params.put("r", ApiRequestHelper.encode("goods/get-forecast-list"));
                // A new client is created for each request, and the Observable is returned without
                // being subscribed to here.
                return ApiClient.create("http://api.example/").getForecastGoodsList(ApiRequestHelper.sign(params, activity));
            }

            @Override
            protected RecyclerView recyclerView() {
                // Returns the field as it is at call time rather than a value captured at
                // construction, because the field is still null when this anonymous class is
                // created.
                return recyclerView;
            }

            @Override
            protected LinearLayoutManager layoutManager() {
                return layoutManager;
            }

            @Override
            protected SwipeToLoadLayout swipeLayout() {
                return swipeLayout;
            }

            @Override
            protected View loadingView() {
                // These views are looked up again on every call instead of being cached;
                // findViewById works here because BaseActivity runs setContentView before
                // initPresenter.
                return findViewById(R.id.linear_loading);
            }

            @Override
            protected View errorView() {
                return findViewById(R.id.linear_net_error_reload);
            }

            @Override
            protected View reloadButton() {
                return findViewById(R.id.btn_net_error_reload);
            }

            @Override
            protected View emptyView() {
                return findViewById(R.id.relative_empty_base);
            }

            @Override
            protected View floatBtnView() {
                return findViewById(R.id.relative_float_btn);
            }

            @Override
            protected View floatNumView() {
                return findViewById(R.id.linear_float_btn_num);
            }

            @Override
            protected TextView currentNumView() {
                return (TextView) findViewById(R.id.tv_float_btn_num_current);
            }

            @Override
            protected TextView totalNumView() {
                return (TextView) findViewById(R.id.tv_float_btn_num_total);
            }

            @Override
            protected View toTopView() {
                return findViewById(R.id.linear_float_btn_to_top);
            }
        };
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // intent is the field BaseActivity filled from getIntent() before this runs. A missing or
        // empty title falls back to the string resource.
        String title = intent.getStringExtra("intent_title");
        ((TextView) findViewById(R.id.tv_title)).setText(TextUtils.isEmpty(title) ? getString(R.string.push_forecast_title) : title);
        recyclerView = (RecyclerView) findViewById(R.id.swipe_target);
        // Vertical and not reversed, so item 0 sits at the top.
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        swipeLayout = (SwipeToLoadLayout) findViewById(R.id.swipeToLoadLayout);
        swipeLayout.setOnRefreshListener(this);
        // Both clicks arrive in onClick below; any other view sent to that method does nothing.
        findViewById(R.id.linear_left_back).setOnClickListener(this);
        findViewById(R.id.tv_net_error_go_net_setting).setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The first load passes 70004 and a pull-to-refresh passes 70001. Both values only go to
        // the presenter, which decides what each one means.
        presenter.loadData(70004);
    }

    @Override
    public void onRefresh() {
        presenter.loadData(70001);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.linear_left_back) {
            // Back only finishes the page; it does not go through onBackPressed.
            finish();
        } else if (v.getId() == R.id.tv_net_error_go_net_setting) {
            IntentHelper.openNetSetting(this);
        }
    }
}
