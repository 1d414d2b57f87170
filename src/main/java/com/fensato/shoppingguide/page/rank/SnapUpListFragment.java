package com.fensato.shoppingguide.page.rank;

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
import com.fensato.shoppingguide.page.rank.presenter.SnapUpListPresenter;
import com.fensato.shoppingguide.page.rank.presenter.SnapUpListPresenterImpl;
import com.fensato.shoppingguide.ui.fragment.base.BaseFragment;
import com.fensato.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.fensato.shoppingguide.util.common.LogUtil;
import com.fensato.shoppingguide.util.stat.PageTracker;
import com.fensato.shoppingguide.util.stat.page.bean.PageFromStat;
import com.fensato.shoppingguide.util.intent.IntentHelper;
import com.fensato.shoppingguide.util.recycler.SpaceItemDecoration;

/**
 * 描述：抢购列表
 */
public class SnapUpListFragment extends BaseFragment implements OnRefreshListener,
        OnItemClickListener,
        SnapUpListView {

    SnapUpNewActivity activity = new SnapUpNewActivity();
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
    private LinearLayoutManager layoutManager;
    private SnapUpListPresenter presenter;
    private int pageId;
    private String pageName;
    private int pageIndex;
    private PageFromStat pageFromStat;
    // 页面在前台时为1，暂停时为0
    public static int foregroundFlag = 0;
    private int offset=0;

    public static SnapUpListFragment newInstance(int pageId, String pageName,int pageIndex,PageFromStat pageFromStat) {
        Bundle bundle = new Bundle();
        bundle.putInt("page_id", pageId);
        bundle.putString("page_name", pageName);
        bundle.putInt("page_index", pageIndex);
        bundle.putSerializable("page_from_stat", pageFromStat);
        SnapUpListFragment fragment = new SnapUpListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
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
        if (isStatEnabled){
            LogUtil.log("SnapUpListFragment--onVisible--pageName-->"+pageName);
            if (pageName==null){
                pageId =getArguments().getInt("page_id",-1);
                pageName = getArguments().getString("page_name");
                pageIndex =getArguments().getInt("page_index",1);
            }
            PageTracker.trackPage(getContext(),pageName+"");
            PageTracker.trackPageDetail(getContext(), (pageIndex + 1) + "", "", pageName, pageId+"");

            LogUtil.log("SnapUpListFragment--onVisible--pageName-->"+pageName);
            LogUtil.log("SnapUpListFragment--onVisible--pageId-->"+pageId);
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isStatEnabled){
        }
    }


    @Override
    protected void lazyLoad() {

        LogUtil.log("IndexDdqListFragment_lazyLoad--isVisible-->" + isVisible);
        if (isVisible && isPrepared) {
            presenter.updatePosition(1);
            if (recyclerGoodsList.getAdapter() == null) {

                if (mActivity != null) {
                    presenter.init();
                    presenter.loadData(70004);
                }

            } else {
                presenter.updatePosition(layoutManager.findLastVisibleItemPosition());
            }

        }

    }

    @Override
    public void createPresenter() {
        presenter = new SnapUpListPresenterImpl(this);
    }

    public void bindNetErrorListener() {
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentHelper.openNetSetting(getActivity());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        foregroundFlag = 1;
    }

    @Override
    public void onPause() {
        super.onPause();
        foregroundFlag = 0;
    }

    @Override
    public Activity getHostActivity() {
        return mActivity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onItemClick(int position) {
    }

    @Override
    public TextView getCurrentNumView() {
        return activity.getCurrentNumView();
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_snap_up_list, container, false);
    }

    @Override
    protected void initData() {
        pageId =getArguments().getInt("page_id",-1);
        pageName = getArguments().getString("page_name");
        pageIndex =getArguments().getInt("page_index",1);
        pageFromStat = (PageFromStat) getArguments().getSerializable("page_from_stat") ;
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        // 配置RecyclerView
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(getActivity().getApplicationContext(), 10014, 5));
        isPrepared = true;
        lazyLoad();
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setRefreshEnabled(false);
        bindNetErrorListener();
    }

    @Override
    public void onRefresh() {
        presenter.loadData(70001);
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
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public SwipeToLoadLayout getRefreshLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public RelativeLayout getEmptyLayout() {
        return relativeEmptyBase;
    }

    @Override
    public RelativeLayout getFloatBtnLayout() {
        return activity.getFloatBtnLayout();
    }

    @Override
    public LinearLayout getFloatNumLayout() {
        return activity.getFloatNumLayout();
    }

    @Override
    public TextView getTotalNumView() {
        return activity.getTotalNumView();
    }

    @Override
    public LinearLayout getToTopLayout() {
        return activity.getToTopLayout();
    }

    @Override
    public LinearLayout getErrorReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public Button getErrorReloadButton() {
        return btnErrorReload;
    }

}
