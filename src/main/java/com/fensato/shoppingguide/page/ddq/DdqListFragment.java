/*
 * Shows a goods list for one round bean and loads it lazily, once the page is both visible and
 * prepared. newInstance stores the round bean, page index and tracking data in the arguments, and
 * inflateView inflates the layout and reads them back. onCreateView binds the views, and initViews
 * sets up the list and marks the page prepared before calling lazyLoad. A DdqListPresenter does
 * the loading and reads state back through the IndexDdqNewListView getters, five of which forward
 * to static views held by DdqActivity.
 */
package com.fensato.shoppingguide.page.ddq;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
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

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1167212.R;
import com.fensato.shoppingguide.model.RushBuyRoundBean;
import com.fensato.shoppingguide.page.ddq.presenter.DdqListPresenter;
import com.fensato.shoppingguide.page.index.ddq.IndexDdqNewListView;
import com.fensato.shoppingguide.page.index.ddq.presenter.DdqListPresenterContract;
import com.fensato.shoppingguide.ui.fragment.base.BaseFragment;
import com.fensato.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.fensato.shoppingguide.util.stat.page.bean.PageFromStat;
import com.fensato.shoppingguide.util.stat.PageTracker;
import com.fensato.shoppingguide.util.intent.IntentHelper;
import com.fensato.shoppingguide.util.recycler.SpaceItemDecoration;

public class DdqListFragment extends BaseFragment implements
        com.aspsine.swipetoloadlayout.OnRefreshListener,
        com.bigkoo.convenientbanner.listener.OnItemClickListener, IndexDdqNewListView {

    /**
     * Null until the arguments have been read; onVisible uses it to tell whether that has happened
     * yet.
     */
    private String roundShow;
    private int pageIndex;
    private PageFromStat pageFromStat;
    int pageNumber = 0;
    int loadedCount = 0;
    private LinearLayoutManager layoutManager;

    /**
     * Starts as an empty bean, so onInvisible can call getRound_show before the arguments are
     * read. inflateView or onVisible then replace it with the bean from the arguments.
     */
    private RushBuyRoundBean roundBean = new RushBuyRoundBean();

    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;

    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.relative_empty_base)
    RelativeLayout relativeEmptyBase;

    private DdqListPresenterContract presenter;

    private int loadedPage = 0;

    /**
     * The page index goes in as a boxed Integer through putSerializable, and Bundle.getInt still
     * reads it back as an int.
     */
    public static DdqListFragment newInstance(RushBuyRoundBean roundBean, int pageIndex, PageFromStat pageFromStat) {
        Bundle args = new Bundle();
        args.putSerializable("page_obj", roundBean);
        args.putSerializable("page_index", pageIndex);
        args.putSerializable("page_from_stat", pageFromStat);
        DdqListFragment fragment = new DdqListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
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

    /**
     * Reads the arguments here as well when roundShow is still null. The detail event uses a page
     * number counted from 1, so pageIndex 0 is sent as "1".
     */
    @Override
    protected void onVisible() {
        super.onVisible();
        if (isCreated) {
            if (roundShow == null) {
                roundBean = (RushBuyRoundBean) getArguments().getSerializable("page_obj");
                roundShow = roundBean.getRound_show();
                pageIndex = getArguments().getInt("page_index");
                pageFromStat = (PageFromStat) getArguments().getSerializable("page_from_stat");
            }
            PageTracker.trackPage(getContext(), roundShow + "");
            PageTracker.trackPageDetail(getContext(), (pageIndex + 1) + "", "", roundShow, roundShow + "");

        }
    }


    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isCreated) {
            if (roundBean.getRound_show() != null) {//已赋值
            }

        }
    }

    /**
     * Does nothing unless the page is both visible and prepared. The presenter's position is first
     * set to 1. With no adapter yet, the presenter builds the list and loads with 70004. Otherwise
     * the position moves to the last visible row, for example 7 when rows 3 to 7 are on screen.
     */
    @Override
    protected void lazyLoad() {
        if (isVisible && isPrepared) {
            presenter.updateCurrentPosition(1);
            if (recyclerGoodsList.getAdapter() == null) {
                // Without an attached activity the first load is skipped. The adapter is still
                // missing then, so a later call takes this branch again.
                if (activity != null) {
                    presenter.initGoodsList();
                    presenter.loadGoods(70004);
                }
            } else {
                presenter.updateCurrentPosition(layoutManager.findLastVisibleItemPosition());
            }
        }
    }

    @Override
    public void initPresenter() {
        presenter = new DdqListPresenter(this);
    }

    @Override
    public BetterRecyclerView getRecyclerGoodsList() {
        return recyclerGoodsList;
    }

    @Override
    public RushBuyRoundBean getRoundBean() {
        return roundBean;
    }

    @Override
    public String getDefaultTag() {
        return roundShow;
    }

    @Override
    public PageFromStat getTrackParams() {
        return pageFromStat;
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
    public RelativeLayout getEmptyBaseLayout() {
        return relativeEmptyBase;
    }

    /**
     * These forward to DdqActivity's statics. They return the views of the DdqActivity that last
     * ran initView, or null before any has run and after that one is destroyed.
     */
    @Override
    public RelativeLayout getFloatBtnLayout() {
        return DdqActivity.getFloatBtnLayout();
    }

    @Override
    public LinearLayout getFloatBtnNumLayout() {
        return DdqActivity.getFloatBtnNumLayout();
    }

    @Override
    public LinearLayout getToTopLayout() {
        return DdqActivity.getFloatBtnToTopLayout();
    }

    @Override
    public CoordinatorLayout getParentCoordinatorLayout() {
        return DdqActivity.getCoordinatorLayout();
    }

    @Override
    public AppBarLayout getParentAppBarLayout() {
        return DdqActivity.getAppBarLayout();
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

    public void bindNetSettingClick() {
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                IntentHelper.openNetSetting(getActivity());
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Activity getOwnerActivity() {
        return activity;
    }

    /**
     * Reads the arguments together with the inflation. Once roundShow is set, onVisible no longer
     * reads them.
     */
    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_ddq_new_list, container, false);
        roundBean = (RushBuyRoundBean) getArguments().getSerializable("page_obj");
        roundShow = roundBean.getRound_show();
        pageIndex = getArguments().getInt("page_index");
        pageFromStat = (PageFromStat) getArguments().getSerializable("page_from_stat");
    }


    /**
     * layoutManager has to be set before lazyLoad, because its reuse branch reads the last visible
     * position from it. isPrepared has to be true before the call, or lazyLoad does nothing.
     */
    @Override
    protected void initViews() {
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getActivity()
                .getApplicationContext(), 10023,
                15));
        isPrepared = true;
        lazyLoad();
        mSwipeToLoadLayout.setOnRefreshListener(this);
        bindNetSettingClick();
    }

    /**
     * A pull-to-refresh reloads through the presenter with 70001, not the 70004 used by the first
     * load.
     */
    @Override
    public void onRefresh() {
        presenter.loadGoods(70001);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Shared by all instances: set to 1 when any instance resumes and to 0 when any pauses. It
     * shows the latest of those calls across all fragments.
     */
    public static int visibleFlag = 0;

    @Override
    public void onResume() {
        super.onResume();
        visibleFlag = 1;
    }

    @Override
    public void onPause() {
        super.onPause();
        visibleFlag = 0;
    }


}
