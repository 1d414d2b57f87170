/*
 * Shows the brand detail screen and serves as the view side of its presenter. Setup runs through
 * overridden hooks: getLayoutId supplies the layout, and initPresenter builds the presenter with
 * this activity as its BrandDetailView. initView then fills both title bars, wires the click,
 * refresh and network-error handlers, and starts the first load. The presenter reaches the widgets
 * only through the BrandDetailView getters, and onDestroy releases it.
 */
package com.fensato.shoppingguide.page.brand;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1167212.R;
import com.fensato.shoppingguide.page.brand.presenter.BrandDetailPresenter;
import com.fensato.shoppingguide.page.brand.presenter.BrandDetailPresenterImpl;
import com.fensato.shoppingguide.ui.activity.base.BaseActivity;
import com.fensato.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.fensato.shoppingguide.util.intent.IntentHelper;
import com.fensato.shoppingguide.util.statusbar.StatusBarHelper;

/**
 * 描    述：品牌详情
 */
public class BrandDetailActivity extends BaseActivity implements OnRefreshListener, BrandDetailView {


	/**
	 * Created in initPresenter and used by initView, onRefresh and onDestroy without null checks,
	 * so it must exist before any of those run.
	 */
	private BrandDetailPresenter presenter;

	@Bind(R.id.linear_left_back)
	LinearLayout linear_left_back;
	@Bind(R.id.tv_top_title)
	TextView tv_top_title;
	@Bind(R.id.linear_brand_change_title_base)
	LinearLayout linear_brand_change_title_base;

	@Bind(R.id.linear_left_back1)
	LinearLayout linear_left_back1;
	@Bind(R.id.tv_top_title1)
	TextView tv_top_title1;




	@Bind(R.id.swipeToLoadLayout)
	SwipeToLoadLayout mSwipeToLoadLayout;
	@Bind(R.id.swipe_target)
	BetterRecyclerView swipe_target;
	@Bind(R.id.linear_net_error_reload)
	LinearLayout linearErrorReload;
	@Bind(R.id.tv_net_error_go_net_setting)
	TextView tvNetErrorGoNetSetting;
	@Bind(R.id.btn_net_error_reload)
	Button btnErrorReload;
	@Bind(R.id.linear_loading)
	LinearLayout linearLoading;

	//----在Activity中--页面控制View声明----
	@Bind(R.id.relative_brand_detail_title_base)
	RelativeLayout relative_brand_detail_title_base;

	/**
	 * Replaced in initView before either title view displays it.
	 */
	private String title = "Title";


	@Override
	protected void initExtra() {
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_brand_detail;
	}

	@Override
	public void initPresenter() {
		presenter = new BrandDetailPresenterImpl(this);
	}

	@Override
	public void initView(Bundle savedInstanceState) {
		title ="品牌详情";
		// The same text goes to both title views, one in each of the two title bars.
		tv_top_title.setText(title);
		tv_top_title1.setText(title);
		// Both back containers use this activity as their listener, so taps on either one reach
		// onClick below.
		linear_left_back.setOnClickListener(this);
		linear_left_back1.setOnClickListener(this);
		mSwipeToLoadLayout.setOnRefreshListener(this);

		setNetErrorListener();

		StatusBarHelper.setStatusBar(this, relative_brand_detail_title_base, false);

		//页面逻辑
		presenter.init();
		// The first load comes after presenter.init() and passes 70004, whereas a pull-to-refresh
		// passes 70001.
		presenter.loadData(70004);

	}

	@Override
	protected void initListener() {
	}

	public void goBack() {
		BrandDetailActivity.this.finish();
	}

	@Override
	public void onClick(View v) {
		// Ids other than the two back containers match no case, so those clicks do nothing.
		switch (v.getId()) {
			case R.id.linear_left_back:
			case R.id.linear_left_back1:
				goBack();
				break;
		}
	}


	@Override
	public void onRefresh() {
		// Called by the swipe layout on pull-down. It uses the same loadData entry point as the
		// first load, but with 70001.
		presenter.loadData(70001);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onDestroy() {
		presenter.release();
		super.onDestroy();
	}


	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/***********************************************************
	 **********************页面控制**********************************
	 *********************************************************/


	public void setNetErrorListener() {
		tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Hands the tap on the error view's settings text to IntentHelper, with this
				// activity as the context.
				IntentHelper.openNetSetting(BrandDetailActivity.this);
			}
		});
	}

	@Override
	public BaseActivity getBaseActivity() {
		return this;
	}

	@Override
	public LinearLayout getTitleBarLayout() {
		// The presenter gets the linear title container here, not the RelativeLayout that initView
		// passes to the status bar helper.
		return linear_brand_change_title_base;
	}

	@Override
	public LinearLayout getErrorLayout() {
		return linearErrorReload;
	}

	@Override
	public Button getReloadButton() {
		return btnErrorReload;
	}

	@Override
	public LinearLayout getLoadingLayout() {
		return linearLoading;
	}

	@Override
	public SwipeToLoadLayout getSwipeToLoadLayout() {
		return mSwipeToLoadLayout;
	}

	@Override
	public BetterRecyclerView getRecyclerView() {
		return swipe_target;
	}
}
