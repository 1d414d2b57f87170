/*
 * Shows the goods of one rush-buy round as a pull-to-refresh list inside the pager of
 * IndexDdqNewFragment. newInstance packs the round and its page index into arguments, and
 * inflateView unpacks them. initViews sets up the list and marks the fragment prepared, and
 * lazyLoad then has an IndexDdqListPresenterImpl build and load the list once, or only update its
 * position on later visits. A touch listener on the refresh layout uses the parent's static app
 * bar offset so that a downward pull first expands the app bar. The floating button and app bar
 * getters hand the presenter the parent's static views.
 */
package com.fensato.shoppingguide.page.index.ddq;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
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
import com.dataoke.shoppingguide.app1167212.R;
import com.fensato.shoppingguide.model.RushBuyRoundBean;
import com.fensato.shoppingguide.page.index.ddq.presenter.DdqListPresenterContract;
import com.fensato.shoppingguide.page.index.ddq.presenter.IndexDdqListPresenterImpl;
import com.fensato.shoppingguide.ui.fragment.base.BaseFragment;
import com.fensato.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.fensato.shoppingguide.util.common.LogUtil;
import com.fensato.shoppingguide.util.recycler.SpaceItemDecoration;
import com.fensato.shoppingguide.util.stat.PageTracker;
import com.fensato.shoppingguide.util.stat.page.bean.PageFromStat;

/**
 * 抢购轮次商品列表
 */

public class IndexDdqNewListFragment extends BaseFragment implements OnRefreshListener,
        com.bigkoo.convenientbanner.listener.OnItemClickListener, IndexDdqNewListView {
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;// 商品列表
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;// 下拉刷新控件
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;//自定义的异常错误及重试视图
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;//自定义的加载中视图
    @Bind(R.id.relative_empty_base)
    RelativeLayout relativeEmptyBase;

    /**
     * Raw screen coordinates of the previous MOVE event, used to compute how far the finger has
     * moved since then.
     */
    int lastTouchX = 0;
    int lastTouchY = 0;//手指移动时获取的坐标点
    /**
     * Replaced from the arguments in inflateView; the field default only keeps it non-null before
     * that.
     */
    private RushBuyRoundBean roundBean = new RushBuyRoundBean();
    private String roundShow;
    private int pageIndex;// 当前页的索引
    private LinearLayoutManager layoutManager;
    private DdqListPresenterContract presenter;
    private int lastState = 0;
    /**
     * Shared by every instance: it becomes 1 after any list page resumes and 0 after any pauses,
     * so it reflects only the last such event.
     */
    public static int visibleState = 0;

    public static IndexDdqNewListFragment newInstance(RushBuyRoundBean roundBean, int index) {
        Bundle args = new Bundle();
        args.putSerializable("page_obj", roundBean);
        // The index is stored as a boxed Integer, which getInt still reads back as an int.
        args.putSerializable("page_index", index);
        IndexDdqNewListFragment fragment = new IndexDdqNewListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated fields to the view returned by the base class.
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
        if (isCreated) {
            // The arguments are read again only when roundBean is null; normally inflateView has
            // already set it.
            if (null == roundBean) {
                roundBean = (RushBuyRoundBean) getArguments().getSerializable("page_obj");
                roundShow = roundBean.getRound_show();
                pageIndex = getArguments().getInt("page_index");
            }
            //导购新埋点
            PageTracker.trackPage(getContext(), String.valueOf(roundShow));
            // Pages are reported 1-based, so index 0 is sent as "1". String.valueOf turns a null
            // round label into "null".
            PageTracker.trackPageDetail(getContext(), String.valueOf(pageIndex + 1), "", roundShow, String.valueOf(roundShow));
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isCreated && roundBean.getRound_show() != null) {

        }
    }

    @Override
    protected void lazyLoad() {
        if (!isVisible || !isPrepared) {
            return;
        }

        // The position is reset to 1 on every pass, then replaced by the last visible item when a
        // list already exists.
        presenter.updateCurrentPosition(1);
        // No adapter yet means this is the first load: the presenter builds the list, then fetches
        // with code 70004, whereas pull to refresh uses 70001.
        if (null == recyclerGoodsList.getAdapter()) {
            if (null != activity) {
                presenter.initGoodsList();
                presenter.loadGoods(70004);
            }
        } else {
            // Relies on layoutManager, which initViews sets before it first calls lazyLoad.
            presenter.updateCurrentPosition(layoutManager.findLastVisibleItemPosition());
        }

    }

    @Override
    public void initPresenter() {
        presenter = new IndexDdqListPresenterImpl(this);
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
        // No default tag is supplied, so the caller of the contract receives null, as it also does
        // from getTrackParams.
        return null;
    }

    @Override
    public PageFromStat getTrackParams() {
        return null;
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


    @Override
    public RelativeLayout getFloatBtnLayout() {
        // Reads the parent fragment's static field, which is null before the parent's inflateView
        // and after its onDestroyView.
        return IndexDdqNewFragment.getRelativeFloatBtn();
    }

    @Override
    public LinearLayout getFloatBtnNumLayout() {
        return IndexDdqNewFragment.getLinearFloatBtnNum();
    }

    @Override
    public LinearLayout getToTopLayout() {
        return IndexDdqNewFragment.getLinearFloatBtnToTop();
    }

    @Override
    public CoordinatorLayout getParentCoordinatorLayout() {
        return IndexDdqNewFragment.getCoordinatorLayout();
    }

    @Override
    public AppBarLayout getParentAppBarLayout() {
        return IndexDdqNewFragment.getAppBarLayout();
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

    @Override
    public Activity getOwnerActivity() {
        return activity;
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_ddq_new_list, container, false);
        // Requires the arguments from newInstance; without them getArguments returns null and this
        // line throws.
        roundBean = (RushBuyRoundBean) getArguments().getSerializable("page_obj");
        roundShow = roundBean.getRound_show();
        pageIndex = getArguments().getInt("page_index");
    }

    @Override
    protected void initViews() {
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getActivity().getApplicationContext(), 10018, 15));

        // Set only after the list has its layout manager, so the lazyLoad call that follows, and
        // any later one, can use it.
        isPrepared = true;
        lazyLoad();

        //下拉刷新监听
        mSwipeToLoadLayout.setOnRefreshListener(this);

        //下拉时AppBarLayout未完全展开则先展开并禁用刷新
        mSwipeToLoadLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int rawX = (int) event.getRawX();// 表示触摸点相对于屏幕左边的x坐标
                int rawY = (int) event.getRawY();
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        // Movement since the previous MOVE. For example, a last y of 400 and a raw
                        // y of 430 give offsetY 30, a downward move. With lastTouchY at 0, the
                        // first MOVE yields the raw y itself.
                        int offsetX = rawX - lastTouchX;
                        int offsetY = rawY - lastTouchY;

                        lastTouchX = rawX;
                        lastTouchY = rawY;

                        if (offsetY > 0) {//手指向下移动
                            // For example, a verticalOffset of -120 means the bar is 120 pixels
                            // short of fully open, so this move expands it with animation and
                            // blocks the refresh; at 0 the pull may refresh.
                            if (IndexDdqNewFragment.verticalOffset < 0) {//AppBarLayout 未完全展开时
                                // 展开并禁用刷新
                                IndexDdqNewFragment.appBarLayout.setExpanded(true, true);
                                mSwipeToLoadLayout.setRefreshEnabled(false);
                            } else {
                                // Refresh is re-enabled only on a downward move while the bar is
                                // fully open; upward moves leave the last setting in place.
                                mSwipeToLoadLayout.setRefreshEnabled(true);
                            }
                        }
                        LogUtil.log("IndexDdqNewListFragment--mSwipeToLoadLayout-offsetY-->" + offsetY);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // The list takes each DOWN; a gesture reaches here only once the layout takes
                        // it over as a pull down, so the next one starts from 0, as the first does.
                        lastTouchX = 0;
                        lastTouchY = 0;
                        break;
                }

                // Returning false leaves the event unconsumed, so SwipeToLoadLayout still handles
                // the gesture itself.
                return false;
            }
        });

    }


    @Override
    public void onRefresh() {
        // A pull reloads through the same presenter call as the first load, but with the other
        // code.
        presenter.loadGoods(70001);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view fields bound in onCreateView.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        visibleState = 1;
    }

    @Override
    public void onPause() {
        super.onPause();
        visibleState = 0;
    }
}
