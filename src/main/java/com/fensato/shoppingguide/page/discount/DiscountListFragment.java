/*
 * A lazily loaded page of discounted goods, shown in a vertical recycler inside a
 * SwipeToLoadLayout, with DiscountListPresenter loading and rendering through the DiscountListView
 * getters. Arguments stored by newInstance are read in inflateView, and again in onVisible while
 * pageName is still null. Loading is gated on isVisible and isPrepared: initViews sets isPrepared
 * and calls lazyLoad, which starts the presenter and the first load only while the recycler has no
 * adapter. Later passes through lazyLoad just hand the last visible position to the presenter.
 * Floating-button views come from DiscountActivity's static fields, and the static resumedFlag
 * follows onResume and onPause.
 */
package com.fensato.shoppingguide.page.discount;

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
import com.fensato.shoppingguide.page.discount.presenter.DiscountListPresenter;
import com.fensato.shoppingguide.page.discount.presenter.DiscountListPresenterContract;
import com.fensato.shoppingguide.ui.fragment.base.BaseFragment;
import com.fensato.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.fensato.shoppingguide.util.common.LogUtil;
import com.fensato.shoppingguide.util.intent.IntentHelper;
import com.fensato.shoppingguide.util.recycler.SpaceItemDecoration;
import com.fensato.shoppingguide.util.stat.PageTracker;
import com.fensato.shoppingguide.util.stat.page.bean.PageFromStat;

public class DiscountListFragment extends BaseFragment implements OnRefreshListener, OnItemClickListener, DiscountListView {
    /**
     * Created in initPresenter; onVisible and onInvisible check it for null before use.
     */
    private DiscountListPresenterContract presenter;
    /**
     * Set to 1 in onResume and 0 in onPause. It is shared by all instances, so with two fragments
     * the most recent of these calls decides its value.
     */
    public static int resumedFlag = 0;
    // 布局
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload; // 错误视图
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload; // 错误刷新按钮

    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;

    @Bind(R.id.relative_empty_base)
    RelativeLayout relativeEmptyBase;

    // 参数
    private String pageParam;

    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    private LinearLayoutManager layoutManager;
    private int pageId;
    private String pageName;
    private int pageIndex;
    private PageFromStat pageFromStat;
    /**
     * Initialised to 0; nothing shown in this class reads or updates it.
     */
    private int lastPosition = 0;

    /**
     * Values go in through putSerializable, but a boxed Integer or a String stored this way reads
     * back through getInt and getString.
     */
    public static DiscountListFragment newInstance(int pageId, String pageName, int index, String pageParam,
                                                   PageFromStat pageFromStat) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("page_id", pageId);
        bundle.putSerializable("page_name", pageName);
        bundle.putSerializable("page_index", index);
        bundle.putSerializable("PAGE_STR_PARAM1", pageParam);
        bundle.putSerializable("page_from_stat", pageFromStat);
        DiscountListFragment discountListFragment = new DiscountListFragment();
        discountListFragment.setArguments(bundle);
        return discountListFragment;
    }
    @Override
    protected void onVisible() {
        super.onVisible();
        // Nothing is tracked or forwarded until the base class reports the fragment as created.
        if (!isCreated) {
            return;
        }
        // pageName is null if the arguments have not been read yet or if no name was passed. In
        // the latter case they are re-read on every visit.
        if (pageName == null) {
        pageId = getArguments().getInt("page_id", -1);
        pageName = getArguments().getString("page_name");
        pageIndex = getArguments().getInt("page_index", 1);
        pageParam = getArguments().getString("PAGE_STR_PARAM1");
        pageFromStat = (PageFromStat) getArguments().getSerializable("page_from_stat");
        }
        PageTracker.trackPage(getContext(), "" + pageName);
        // The tracked index is 1-based, so a pageIndex of 2 is reported as "3".
        PageTracker.trackPageDetail(getContext(), "" + (pageIndex + 1), "", pageName, "" + pageId);
        LogUtil.log("DiscountListFragment---onVisible--pageId-->" + pageId);

        if (presenter != null) {
            presenter.setUserVisible(true);
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Visibility changes before creation are dropped, and the presenter is told only once it
        // exists.
        if (isCreated) {
            if (presenter != null) {
                presenter.setUserVisible(false);
            }
        } else {
            return;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding fills the @Bind fields from the returned view; onDestroyView unbinds them.
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onResume() {
        super.onResume();
        resumedFlag = 1;
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Missing arguments default to a page id of -1 and a page index of 1.
        rootView = inflater.inflate(R.layout.fragment_discount_list, container, false);
        pageId = getArguments().getInt("page_id", -1);
        pageName = getArguments().getString("page_name");
        pageIndex = getArguments().getInt("page_index", 1);
        pageParam = getArguments().getString("PAGE_STR_PARAM1");
        pageFromStat = (PageFromStat) getArguments().getSerializable("page_from_stat");
    }

    @Override
    protected void initViews() {
        recyclerGoodsList.setHasFixedSize(true);

        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        // The item decoration gets a context plus two numeric settings that SpaceItemDecoration
        // interprets.
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getActivity().getApplicationContext(), 10015, 5));

        // isPrepared must be set before lazyLoad, which refuses to load without it. If the page
        // was visible before its views existed, this call performs the first load.
        isPrepared = true;
        lazyLoad();

        mSwipeToLoadLayout.setOnRefreshListener(this);

        initNetErrorListener();
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh asks the presenter to load with code 70001, a different code from the
        // 70004 of the first load in lazyLoad.
        presenter.loadData(70001);
    }

    @Override
    protected void lazyLoad() {
        LogUtil.log("DiscountListFragment_lazyLoad--isVisible-->" + isVisible);
        if (isVisible && isPrepared) {
            // Position 1 is the value kept on the first-load path; it is replaced below when data
            // is already showing.
            presenter.setCurrentPosition(1);
            if (recyclerGoodsList != null) {
                // No adapter means nothing has been loaded yet, so init and the first load run
                // only then, and only while the fragment has a host activity.
                if (recyclerGoodsList.getAdapter() == null) {
                    if (activity != null) {
                        presenter.init();
                        presenter.loadData(70004);
                    }
                } else {
                    // On a later visit with data already shown, the last visible row (say 12) is
                    // passed on instead of 1.
                    presenter.setCurrentPosition(layoutManager.findLastVisibleItemPosition());
                }
            }
        }
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public BetterRecyclerView getRecyclerGoodsList() {
        return recyclerGoodsList;
    }

    @Override
    public String getPageParam() {
        return pageParam;
    }

    @Override
    public int getPageId() {
        return pageId;
    }

    @Override
    public String getPageName() {
        return pageName;
    }

    @Override
    public PageFromStat getPageFromStat() {
        return pageFromStat;
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void initPresenter() {
        presenter = new DiscountListPresenter(this);
    }

    @Override
    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public RelativeLayout getRelativeEmptyBase() {
        return relativeEmptyBase;
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    public RelativeLayout getFloatBtnRelative() {
        return DiscountActivity.getFloatBtnRelative();
    }

    @Override
    public LinearLayout getFloatBtnNumLayout() {
        return DiscountActivity.getFloatBtnNumLayout();
    }

    @Override
    public LinearLayout getFloatBtnToTopLayout() {
        return DiscountActivity.getFloatBtnToTopLayout();
    }

    @Override
    public LinearLayout getLinearErrorReload() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLinearLoading() {
        return linearLoading;
    }

    @Override
    public Button getBtnErrorReload() {
        return btnErrorReload;
    }


    public void initNetErrorListener() {
        // The go-to-settings text opens the system network settings from the host activity.
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentHelper.openNetSetting(getActivity());
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after the view is destroyed nulls the bound fields, so calls that use them
        // afterwards will fail.
        ButterKnife.unbind(this);
    }


    @Override
    public void onPause() {
        super.onPause();
        resumedFlag = 0;
    }

}
