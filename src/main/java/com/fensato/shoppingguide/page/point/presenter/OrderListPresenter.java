/*
 * Shows the orders of one tab from the server, twenty at a time, in an adapter whose footer state
 * drives paging. loadData resets to page one, and requestOrders fetches the page held in
 * pageNumber. A successful answer replaces the list on page one or appends to it, stores each
 * order on the device, then advances pageNumber. The scroll listener asks for the next page only
 * while the footer is in state 3. init must run before loadData, since it creates the adapter that
 * every answer writes to.
 */
package com.fensato.shoppingguide.page.point.presenter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.fensato.shoppingguide.network.ApiClient;
import com.fensato.shoppingguide.network.ApiRequestHelper;
import com.fensato.shoppingguide.page.point.OrderListView;
import com.fensato.shoppingguide.page.point.adapter.OrderListAdapter;
import com.fensato.shoppingguide.page.point.bean.OrderBean;
import com.fensato.shoppingguide.page.point.bean.ResponseOrderList;
import com.fensato.shoppingguide.util.common.LogUtil;

import org.litepal.crud.DataSupport;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The user's orders of the tab's type from the server, a page at a time; each order loaded is kept on this
 * device for the local tab.
 */
public class OrderListPresenter implements OrderListPresenterApi {

    private OrderListView view;
    private Activity activity;
    private OrderListAdapter adapter;
    /**
     * Page the next request asks for: reset to 1 by loadData and raised only after a successful
     * answer, so a failed page is asked for again.
     */
    private int pageNumber = 1;

    public OrderListPresenter(OrderListView view) {
        this.view = view;
        activity = view.getHostActivity();
    }

    @Override
    public void init() {
        adapter = new OrderListAdapter(activity);
        view.getRecyclerView().setAdapter(adapter);
        view.getReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData(70002);
            }
        });
        view.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // All three must hold: scrolling has stopped, the footer is in state 3 (set when
                // more orders remain or after a later page failed), and the last adapter row, the
                // footer, is on screen.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && adapter.getFooterState() == 3
                        && view.getLayoutManager().findLastVisibleItemPosition() + 1 == adapter.getItemCount()) {
                    // Leaving state 3 before the answer arrives keeps further idle scrolls from
                    // sending the same page twice.
                    adapter.setFooterState(0);
                    requestOrders();
                }
            }
        });
    }

    @Override
    public void loadData(int loadType) {
        // Only the first load (70004) shows the full loading view; refresh and retry do not.
        if (loadType == 70004) {
            view.getLoadingView().setVisibility(View.VISIBLE);
        }
        view.getErrorView().setVisibility(View.GONE);
        // A refresh or retry always starts over from page one, so its answer replaces the list
        // rather than appending to it.
        pageNumber = 1;
        requestOrders();
    }

    private void requestOrders() {
        // Each value is encoded and the whole map signed before sending; type is the tab's order
        // status, with 0 meaning all.
        Map<String, String> params = new HashMap<>();
        params.put("r", ApiRequestHelper.encode("point/get-order-list"));
        params.put("type", ApiRequestHelper.encode("" + view.getTabBean().getType()));
        params.put("pageId", ApiRequestHelper.encode("" + pageNumber));
        params.put("pageSize", ApiRequestHelper.encode("" + 20));
        ApiClient
                .create("http://api.example/")
                .getMyOrderList(ApiRequestHelper.sign(params, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseOrderList>() {

                    @Override
                    public void onError(Throwable e) {
                        showError();
                        LogUtil.log("OrderListPresenter--->" + Log.getStackTraceString(e));
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(ResponseOrderList response) {
                        ResponseOrderList.DataBean data = response.getData();
                        // A non-zero status or missing data counts as a failure and takes the same
                        // path as a network error.
                        if (response.getStatus() != 0 || data == null) {
                            showError();
                            return;
                        }
                        stopLoading();
                        List<OrderBean> orders = data.getLists();
                        // Deleting by order_id before saving keeps one stored row per order. An
                        // order loaded again, say with its status changed from 1 to 2, replaces
                        // its old row instead of adding a second one, and the local tab reads
                        // these rows.
                        for (OrderBean order : orders) {
                            DataSupport.deleteAll(OrderBean.class, "order_id = ?", order.getOrder_id());
                            order.save();
                        }
                        if (pageNumber == 1) {
                            adapter.setData(orders);
                        } else {
                            adapter.appendData(orders);
                        }
                        pageNumber++;
                        // Example: with totalCount 45, pages of 20 give 20 and then 40 orders, and
                        // the footer is 3 both times. After the third page, 45 is not below 45, so
                        // the footer takes 19 and the listener stops asking.
                        adapter.setFooterState(adapter.getOrderCount() < data.getTotalCount() ? 3 : 19);
                    }
                });
    }

    private void stopLoading() {
        // When the loading view is null, nothing is stopped, and that includes the swipe refresh.
        if (view.getLoadingView() != null) {
            view.getLoadingView().setVisibility(View.GONE);
            view.getSwipeLayout().setRefreshing(false);
        }
    }

    // On the first page the error view, later the footer again, to retry.
    private void showError() {
        stopLoading();
        // pageNumber is still the failed page here. On page one without an error view, the footer
        // takes the retry role instead.
        if (pageNumber == 1 && view.getErrorView() != null) {
            view.getErrorView().setVisibility(View.VISIBLE);
        } else {
            adapter.setFooterState(3);
        }
    }
}
