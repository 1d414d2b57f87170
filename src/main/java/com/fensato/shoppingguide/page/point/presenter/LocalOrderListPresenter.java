/*
 * Shows the orders stored on this device for one tab with a single query and no paging. init
 * creates the adapter, and loadData, which must come after it, fills that adapter from the local
 * table.
 */
package com.fensato.shoppingguide.page.point.presenter;

import android.view.View;

import com.fensato.shoppingguide.page.point.OrderListView;
import com.fensato.shoppingguide.page.point.adapter.OrderListAdapter;
import com.fensato.shoppingguide.page.point.bean.OrderBean;

import org.litepal.crud.DataSupport;

/**
 * The orders kept on this device (the server's order list keeps each order it loads), of the tab's type, newest
 * first; no server.
 */
public class LocalOrderListPresenter implements OrderListPresenterApi {

    private OrderListView view;
    private OrderListAdapter adapter;

    public LocalOrderListPresenter(OrderListView view) {
        this.view = view;
    }

    @Override
    public void init() {
        adapter = new OrderListAdapter(view.getHostActivity());
        view.getRecyclerView().setAdapter(adapter);
    }

    @Override
    public void loadData(int loadType) {
        int type = view.getTabBean().getType();
        // Example: tab type 2 gives {"status = ?", "2"}, so only rows with status 2 come back;
        // type 0 gives no condition, so every stored order is listed.
        String[] conditions = type == 0 ? new String[0] : new String[]{"status = ?", "" + type};
        adapter.setData(DataSupport.where(conditions).order("create_time desc").find(OrderBean.class));
        // Everything arrives in one query, so the footer goes straight to 19, the value the server
        // list sets once no orders remain; loadType is not used here.
        adapter.setFooterState(19);
        view.getLoadingView().setVisibility(View.GONE);
        view.getSwipeLayout().setRefreshing(false);
    }
}
