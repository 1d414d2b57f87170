/*
 * Drives a paged goods list. loadData fetches page 1 and replaces the adapter's goods, and the
 * scroll listener calls loadMore when the footer row shows. Both go through load(), which sends
 * pageNumber and a page size of 20 to the subclass's request on an IO thread and delivers the
 * result on the main thread. pageNumber, totalCount and the adapter's footer state are the shared
 * state: a first page sets pageNumber to 2, each successful next page increments it, and only
 * FOOTER_MORE allows another load. Subclasses supply the request and every view.
 */
package com.fensato.shoppingguide.base;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.fensato.shoppingguide.adapter.NormGoodsListLinearAdapter;
import com.fensato.shoppingguide.model.NormGoodsBean;
import com.fensato.shoppingguide.model.response.ResponseNormGoodsList;
import com.fensato.shoppingguide.network.ApiRequestHelper;
import com.fensato.shoppingguide.util.ServerTimeUtil;
import com.fensato.shoppingguide.util.common.LogUtil;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Goods list of one tab (discount, half-price round, snap-up ranking): first page with the loading
 * view (70004), retry from the error view (70002), pull-to-refresh (70001), the empty view, the next
 * page when the end shows, and the host activity's float button: current = last visible + 1 of the
 * total, shown past about a screen, a number while scrolling, back to top when idle.
 */
public abstract class GoodsListPresenterBase {

    /**
     * The float button appears once the last visible position reaches 6, that is the seventh row.
     */
    private static final int FLOAT_SHOW_POSITION = 6;

    protected Activity activity;
    /**
     * While false, setCurrentPosition and the scroll-state callback leave the float views alone,
     * so only the visible tab's presenter drives them.
     */
    protected boolean userVisible = true;
    private boolean ranked;
    private NormGoodsListLinearAdapter adapter;
    /**
     * The next page to request: 1 for a reload, 2 after a first page, then incremented after each
     * next page.
     */
    private int pageNumber = 1;
    private int totalCount;

    protected GoodsListPresenterBase(Activity activity, boolean ranked) {
        this.activity = activity;
        this.ranked = ranked;
    }

    /**
     * Puts the route and the tab's parameters into params (pageId and pageSize are in) and makes the call.
     */
    protected abstract Observable<ResponseNormGoodsList> request(Map<String, String> params);

    protected abstract RecyclerView recyclerView();

    protected abstract LinearLayoutManager layoutManager();

    protected abstract SwipeToLoadLayout swipeLayout();

    protected abstract View loadingView();

    protected abstract View errorView();

    protected abstract View reloadButton();

    protected abstract View emptyView();

    protected abstract View floatBtnView();

    protected abstract View floatNumView();

    protected abstract TextView currentNumView();

    protected abstract TextView totalNumView();

    protected abstract View toTopView();

    /**
     * Only resets the page counter; the views and the adapter are left as they are.
     */
    public void init() {
        pageNumber = 1;
    }

    public void loadData(int loadFrom) {
        // Only the first load (70004) shows the full loading view. A retry (70002) or a
        // pull-to-refresh (70001) shows no loading view here; a refresh shows the swipe indicator
        // instead.
        if (loadFrom == 70004) {
            loadingView().setVisibility(View.VISIBLE);
        }
        // Every call restarts at page 1 and hides any earlier error before the request.
        pageNumber = 1;
        errorView().setVisibility(View.GONE);
        load().subscribe(new Subscriber<ResponseNormGoodsList>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                LogUtil.log("GoodsListPresenter--->" + Log.getStackTraceString(e));
                // When recyclerView() returns null, the failure is only logged and no view is
                // touched.
                if (recyclerView() != null) {
                    stopLoading();
                    showError();
                }
            }

            @Override
            public void onNext(ResponseNormGoodsList response) {
                if (recyclerView() == null) {
                    return;
                }
                stopLoading();
                // Only status 0 with non-null data counts as success; status 0 with null data
                // shows the error view, just as a failure does.
                if (response.getStatus() == 0 && response.getData() != null) {
                    // time is in milliseconds and is saved in seconds by integer division, so
                    // 1700000000123 becomes 1700000000.
                    ServerTimeUtil.saveServerTime(response.getTime() / 1000);
                    showGoods(response.getData());
                } else {
                    showError();
                }
            }
        });
    }

    private Observable<ResponseNormGoodsList> load() {
        Map<String, String> params = new HashMap<>();
        // Both values go through ApiRequestHelper.encode as strings, for example pageId "1" and
        // pageSize "20".
        params.put("pageId", ApiRequestHelper.encode("" + pageNumber));
        params.put("pageSize", ApiRequestHelper.encode("" + 20));
        // Switching to the main thread for results is what lets the subscribers below touch views
        // directly.
        return request(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private void stopLoading() {
        loadingView().setVisibility(View.GONE);
        // Stops both indicators, whichever of them the load started.
        swipeLayout().setRefreshing(false);
    }

    private void showError() {
        errorView().setVisibility(View.VISIBLE);
        // The listener is set again on each error; tapping reruns loadData(70002), which hides the
        // error view before retrying.
        reloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData(70002);
            }
        });
    }

    private void showGoods(ResponseNormGoodsList.DataBean data) {
        List<NormGoodsBean> goods = data.getLists();
        totalCount = data.getTotalCount();
        // The adapter and its scroll listener are created on the first successful load only, so
        // later refreshes reuse them and listeners do not pile up.
        if (adapter == null) {
            adapter = new NormGoodsListLinearAdapter(activity, ranked);
            recyclerView().setAdapter(adapter);
            addScrollListener();
        }
        // The footer is decided from this page alone. With 20 goods of 45 it becomes FOOTER_MORE;
        // with 12 of 12 it becomes FOOTER_NONE.
        adapter.setFooterState(goods.size() < totalCount ? NormGoodsListLinearAdapter.FOOTER_MORE
                : NormGoodsListLinearAdapter.FOOTER_NONE);
        adapter.setData(goods);
        pageNumber = 2;
        // With no goods the adapter shows no rows at all, not even the footer, so the empty view
        // stands alone.
        emptyView().setVisibility(goods.isEmpty() ? View.VISIBLE : View.GONE);
        recyclerView().scrollToPosition(0);
    }

    private void loadMore() {
        // Setting FOOTER_LOADING first means later scroll events no longer match FOOTER_MORE, so
        // only one next page is in flight at a time.
        adapter.setFooterState(NormGoodsListLinearAdapter.FOOTER_LOADING);
        load().subscribe(new Subscriber<ResponseNormGoodsList>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // A failure restores FOOTER_MORE without touching pageNumber, so the next scroll
                // to the end asks for the same page again.
                adapter.setFooterState(NormGoodsListLinearAdapter.FOOTER_MORE);
            }

            @Override
            public void onNext(ResponseNormGoodsList response) {
                if (response.getStatus() != 0 || response.getData() == null) {
                    adapter.setFooterState(NormGoodsListLinearAdapter.FOOTER_MORE);
                    return;
                }
                List<NormGoodsBean> goods = response.getData().getLists();
                totalCount = response.getData().getTotalCount();
                pageNumber++;
                // getGoodsCount is read before appendData, so it is the count before this page.
                // With 20 shown, 20 new and a total of 45, 40 < 45 gives FOOTER_MORE. With 5 more,
                // 40 + 5 = 45 gives FOOTER_NONE. An empty page also ends paging.
                adapter.setFooterState(!goods.isEmpty() && adapter.getGoodsCount() + goods.size() < totalCount
                        ? NormGoodsListLinearAdapter.FOOTER_MORE : NormGoodsListLinearAdapter.FOOTER_NONE);
                adapter.appendData(goods);
            }
        });
    }

    private void addScrollListener() {
        recyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (userVisible) {
                    // While scrolling, the number shows and back-to-top hides; at rest it is the
                    // other way round.
                    boolean idle = newState == RecyclerView.SCROLL_STATE_IDLE;
                    floatNumView().setVisibility(idle ? View.GONE : View.VISIBLE);
                    toTopView().setVisibility(idle ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int lastVisible = layoutManager().findLastVisibleItemPosition();
                setCurrentPosition(lastVisible);
                // getItemCount includes the footer, so this holds once the footer row is visible.
                // For example, 20 goods make 21 items, and lastVisible 20 gives 21 >= 21.
                if (lastVisible + 1 >= adapter.getItemCount()
                        && adapter.getFooterState() == NormGoodsListLinearAdapter.FOOTER_MORE) {
                    loadMore();
                }
            }
        });
    }

    /**
     * Float button of the visible tab for the last visible position; its back-to-top goes to this list.
     */
    public void setCurrentPosition(int position) {
        if (!userVisible) {
            return;
        }
        // The current number is capped at the goods count so the footer row is not counted. With
        // 20 goods and the footer at position 20 it shows 20, not 21. Before any adapter exists it
        // shows 0.
        currentNumView().setText("" + Math.min(position + 1, adapter == null ? 0 : adapter.getGoodsCount()));
        totalNumView().setText("" + totalCount);
        floatBtnView().setVisibility(position >= FLOAT_SHOW_POSITION ? View.VISIBLE : View.GONE);
        // The listener is set again on each call, so back-to-top scrolls the list of the presenter
        // that last updated the float button.
        toTopView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerView().scrollToPosition(0);
            }
        });
    }
}
