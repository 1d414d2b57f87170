package com.fensato.shoppingguide.page.point;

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
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app1167212.R;
import com.fensato.shoppingguide.page.point.presenter.OrderListPresenter;
import com.fensato.shoppingguide.page.point.presenter.OrderListPresenterApi;
import com.fensato.shoppingguide.page.point.bean.OrderTabBean;
import com.fensato.shoppingguide.ui.fragment.base.BaseFragment;
import com.fensato.shoppingguide.ui.widget.recycler.BetterRecyclerView;
import com.fensato.shoppingguide.util.common.LogUtil;
import com.fensato.shoppingguide.util.intent.IntentHelper;
import com.fensato.shoppingguide.util.recycler.SpaceItemDecoration;

/**
 * 我的订单
 */
public class MyOrderListFragment extends BaseFragment implements OnRefreshListener, OnItemClickListener, OrderListView {

    /**
     * Static, so one value is shared by every instance of this fragment: 1 after onResume, 0
     * after onPause, whichever instance ran last.
     */
    public static int sPageActive = 0;

    /**
     * The argument keys here must match the ones read back in loadArguments and inflateView, or
     * the fields stay at their defaults.
     */
    public static MyOrderListFragment newInstance(OrderTabBean tabBean, int index, String from) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("page_obj", tabBean);
        // Stored through putSerializable but read with getInt; an int is boxed to Integer, which
        // Bundle.getInt still returns as an int.
        bundle.putSerializable("page_index", index);
        bundle.putString("page_from", from);
        MyOrderListFragment pageFragment = new MyOrderListFragment();
        pageFragment.setArguments(bundle);
        return pageFragment;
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


    /*模块当前页面*/
    private int pageIndex;
    private String tabName;

    private String pageFrom;
    /*tab切换对象*/
    private OrderTabBean tabBean = new OrderTabBean();

    @Override
    protected void loadArguments() {
        super.loadArguments();
        /*根据模块不同获取各个模块*/
        if (tabName == null) {
            // If the bundle has no "page_obj", tabBean becomes null and the next line throws.
            tabBean = (OrderTabBean) getArguments().getSerializable("page_obj");
            tabName = tabBean.getTabName();
            pageIndex = getArguments().getInt("page_index");
            pageFrom = getArguments().getString("page_from");
        }
    }

    @Override
    public void onNewIntent(Intent intent) {

    }

    @Override
    protected void onLazyVisible() {
        super.onLazyVisible();
        if (isLazyVisible) {
        }
    }

    @Override
    protected void lazyLoad() {
        LogUtil.log("RushBuyGoodsListFragment_lazyLoad--isVisible-->" + isVisible);
        // 仅在列表尚未设置适配器时加载一次
        if (isVisible && isPrepared && recyclerOrderList != null && recyclerOrderList.getAdapter() == null
                && getActivity() != null) {
            // init must run before loadData; both need createPresenter to have been called first.
            presenter.init();
            // The number is a load-mode code read by the presenter; pull-to-refresh passes a
            // different one.
            presenter.loadData(70004);
        }
    }

    /*Presenter begin*/
    private OrderListPresenterApi presenter;

    @Override
    public void createPresenter() {
        presenter = new OrderListPresenter(this);
    }


    /*Presenter end*/

    /*UI相关属性*/
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerOrderList;
    /*订单局部显示状态*/
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.linear_net_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.tv_net_error_go_net_setting)
    TextView tvNetErrorGoNetSetting;
    @Bind(R.id.btn_net_error_reload)
    Button btnErrorReload;

    /*初始化网络异常状态监听*/
    public void initNetErrorListener() {
        tvNetErrorGoNetSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentHelper.openNetSetting(getActivity());
            }
        });
    }

    /*数据List相关操作*/
    private LinearLayoutManager layoutManager;

    /*分页数据相关实体类*/
    private int pageNumber = 0;


    @Override
    public Activity getHostActivity() {
        return mActivity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerOrderList;
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container,
                               Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_my_order_list, container, false);
        // Reads the arguments again at inflate time, so getTabBean and getTabName are set even if
        // loadArguments has not yet run.
        tabBean = (OrderTabBean) getArguments().getSerializable("page_obj");
        tabName = tabBean.getTabName();
        pageIndex = getArguments().getInt("page_index");
        pageFrom = getArguments().getString("page_from");
    }

    @Override
    protected void initViews() {
        //设置RecyclerView
        recyclerOrderList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false);
        recyclerOrderList.setLayoutManager(layoutManager);
        // getActivity() is dereferenced here, so this needs the fragment to be attached.
        recyclerOrderList.addItemDecoration(new SpaceItemDecoration(getActivity().getApplicationContext(), 10026, 0));

        /*设置viewPager延时加载起始参数*/
        isPrepared = true;
        lazyLoad();

        // The refresh listener is set after the first load, so a pull cannot start before the
        // presenter has run init.
        mSwipeToLoadLayout.setOnRefreshListener(this);

        initNetErrorListener();
    }

    @Override
    public void onRefresh() {
        // Refresh reloads through the presenter, and the presenter decides what happens to the
        // existing items.
        presenter.loadData(70001);
    }

    @Override
    public OrderTabBean getTabBean() {
        return tabBean;
    }

    @Override
    public String getTabName() {
        return tabName;
    }

    @Override
    public String getPageFrom() {
        return pageFrom;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; getters such as getRecyclerView return null after this.
        ButterKnife.unbind(this);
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
    public LinearLayout getLoadingView() {
        return linearLoading;
    }

    @Override
    public LinearLayout getErrorView() {
        return linearErrorReload;
    }

    @Override
    public Button getReloadButton() {
        return btnErrorReload;
    }

    @Override
    public void onResume() {
        super.onResume();
        sPageActive = 1;
    }

    @Override
    public void onPause() {
        super.onPause();
        sPageActive = 0;
    }
}
