/*
 * Shows one tab of the half-fare goods lists: a refreshable, lazily loaded list for a single
 * round. newInstance packs the round, tab index and source statistics into the arguments, which
 * inflateView and onVisible read back. initViews sets up the recycler, marks the page prepared and
 * calls lazyLoad, which on the first visible pass initializes the HalfFareListPresenter and loads
 * data, and later only updates the presenter's position. The fragment passes itself as
 * HalfFareListView so the presenter drives its views and the floating controls held statically by
 * HalfFareNewActivity.
 */
package com.fensato.shoppingguide.page.mrbj;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app1167212.R;
import com.fensato.shoppingguide.model.RushBuyRoundBean;
import com.fensato.shoppingguide.page.mrbj.presenter.HalfFareListPresenter;
import com.fensato.shoppingguide.page.mrbj.presenter.ListPresenter;
import com.fensato.shoppingguide.ui.fragment.base.BaseFragment;
import com.fensato.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.fensato.shoppingguide.util.common.LogUtil;
import com.fensato.shoppingguide.util.stat.PageTracker;
import com.fensato.shoppingguide.util.stat.page.bean.PageFromStat;
import com.fensato.shoppingguide.util.intent.IntentHelper;
import com.fensato.shoppingguide.util.recycler.SpaceItemDecoration;

/**
 * Page: 商品列表子页面
 */

public class HalfFareNewGoodsListFragment extends BaseFragment
        implements OnRefreshListener, OnItemClickListener, HalfFareListView {

    /**
     * Static and shared by every instance: onResume sets it to 1 and onPause to 0, so it reflects
     * whichever instance ran those callbacks last.
     */
    public static int sPageVisible = 0;
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    // 错误重新加载
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    // 错误重新加载（打开设置按钮）
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    // 错误重新加载（点击重新加载）
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;
    // 默认加载页
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;

    // 空列表提示
    @Bind(R.id.relative_empty_base)
    RelativeLayout relativeEmptyBase;

    /**
     * Filled from the arguments; roundShow doubles as the marker that they were read, since
     * onVisible rereads them only while it is null.
     */
    private int pageIndex;
    private RushBuyRoundBean pageBean = new RushBuyRoundBean();
    private String roundShow;
    private PageFromStat pageFromStat;

    /**
     * Created in initViews; lazyLoad's reload branch and getLayoutManager both see null before
     * then.
     */
    private LinearLayoutManager layoutManager;
    /**
     * Set by initPresenter; lazyLoad and onRefresh call it without a null check, so it must exist
     * before either runs.
     */
    private ListPresenter presenter;

    /**
     * 获取实例
     */
    public static HalfFareNewGoodsListFragment newInstance(RushBuyRoundBean round, int index, PageFromStat pageFromStat) {
        // These keys must match the reads in inflateView and onVisible; the index is boxed to an
        // Integer here and read back with getInt.
        Bundle bundle = new Bundle();
        bundle.putSerializable("page_obj", round);
        bundle.putSerializable("page_index", index);
        bundle.putSerializable("page_from_stat", pageFromStat);
        HalfFareNewGoodsListFragment fragment = new HalfFareNewGoodsListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the seven annotated fields on the view returned by the base class; the getters for
        // them return null until this has run.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // The null check covers the page becoming visible before inflateView has read its
        // arguments; it then reads the same three values itself.
        if (roundShow == null) {
            pageBean = (RushBuyRoundBean) getArguments().getSerializable("page_obj");
            roundShow = pageBean.getRound_show();
            pageIndex = getArguments().getInt("page_index");
            pageFromStat = (PageFromStat) getArguments().getSerializable("page_from_stat");
        }
        // Concatenation turns a null round label into the text "null" instead of passing null; the
        // detail call reports the tab 1-based, so index 0 is sent as "1".
        PageTracker.trackPage(getContext(), "" + roundShow);
        PageTracker.trackPageDetail(getContext(), "" + (pageIndex + 1), "", roundShow, "" + roundShow);
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isCreated) {
        }
    }

    @Override
    protected void lazyLoad() {
        LogUtil.log("HalfFareNewGoodsListFragment_lazyLoad--isVisible-->" + isVisible);
        // Loads only when the page is visible, initViews has marked it prepared and the list is
        // bound; otherwise the call does nothing.
        if (isVisible && isPrepared && recyclerGoodsList != null) {
            presenter.setCurrentPosition(1);
            // No adapter yet means nothing has been loaded, so the presenter is initialized and
            // asked for data with code 70004, where pull-to-refresh uses 70001; getActivity is
            // null once detached, which skips this.
            if (recyclerGoodsList.getAdapter() == null) {
                if (getActivity() != null) {
                    presenter.init();
                    presenter.loadData(70004);
                }
            }else{
                // Already loaded: the position of 1 set above is replaced by the last visible row,
                // e.g. 7 when rows 0 to 7 are on screen.
                presenter.setCurrentPosition(layoutManager.findLastVisibleItemPosition());
            }
        }
    }

    @Override
    public void initPresenter() {
        presenter = new HalfFareListPresenter(this);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public RushBuyRoundBean getRoundBean() {
        return pageBean;
    }

    @Override
    public String getRoundShow() {
        return roundShow;
    }

    @Override
    public PageFromStat getFromStat() {
        return pageFromStat;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public RelativeLayout getEmptyBaseLayout() {
        return relativeEmptyBase;
    }

    @Override
    public RelativeLayout getFloatBtnLayout() {
        // The floating button, counter and back-to-top views come from static getters on
        // HalfFareNewActivity, so every instance of this fragment works on one shared set.
        return HalfFareNewActivity.getFloatBtnLayout();
    }

    @Override
    public LinearLayout getFloatNumLayout() {
        return HalfFareNewActivity.getFloatNumLayout();
    }

    @Override
    public TextView getCurrentNumView() {
        return HalfFareNewActivity.getCurrentNumView();
    }
    @Override
    public TextView getTotalNumView() {
        return HalfFareNewActivity.getTotalNumView();
    }
    @Override
    public LinearLayout getToTopLayout() {
        return HalfFareNewActivity.getToTopLayout();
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 设置网络设置监听
     */
    public void setNetErrorListener() {
        // Tapping the go-to-settings text hands the current activity to
        // IntentHelper.openNetSetting; initViews registers this once per created view.
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentHelper.openNetSetting(getActivity());
            }
        });
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_hafle_fare_list, container, false);

        // 初始化数据
        pageBean = (RushBuyRoundBean) getArguments().getSerializable("page_obj");
        // getArguments is null unless arguments were set, as newInstance does, and the round bean
        // must be non-null, or these reads throw.
        roundShow = pageBean.getRound_show();
        pageIndex = getArguments().getInt("page_index");
        pageFromStat = (PageFromStat) getArguments().getSerializable("page_from_stat");
    }

    @Override
    protected void initViews() {
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getActivity().getApplicationContext(),
                10016, 5));
        // 视图已创建
        isPrepared = true;
        // isPrepared is set first so this call can pass lazyLoad's guard; if the page is not yet
        // visible, loading waits for a later lazyLoad call.
        lazyLoad();
        // 下拉刷新
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // 网络错误-打开设置
        setNetErrorListener();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads through the presenter with code 70001, distinct from the 70004
        // of the first load.
        presenter.loadData(70001);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs the binder's unbind, nulling the bound view fields once the view is gone.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        sPageVisible = 1;
    }

    @Override
    public void onPause() {
        super.onPause();
        sPageVisible = 0;
    }
}
