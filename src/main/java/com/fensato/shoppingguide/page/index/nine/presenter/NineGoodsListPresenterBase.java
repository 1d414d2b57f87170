/*
 * Drives a two-column goods grid that loads pages of 20 through the subclass's call and keeps the
 * loading view, error view and float button in step. loadGoodsList starts again from page one and
 * replaces the adapter's data. Scrolling until the last item shows makes loadMore fetch the page
 * held in pageNumber and append it, until the adapter holds totalCount items. Both paths go
 * through requestGoods, which runs the call on an IO thread and delivers results on the main
 * thread, so the subscribers may touch views. loadMore is reached only through the scroll listener
 * that initRecyclerView installs.
 */
package com.fensato.shoppingguide.page.index.nine.presenter;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1167212.R;
import com.fensato.shoppingguide.model.NormGoodsBean;
import com.fensato.shoppingguide.model.response.ResponseNormGoodsList;
import com.fensato.shoppingguide.network.ApiRequestHelper;
import com.fensato.shoppingguide.page.index.nine.adapter.NineGoodsListAdapter;
import com.fensato.shoppingguide.util.ServerTimeUtil;
import com.fensato.shoppingguide.util.common.LogUtil;
import com.fensato.shoppingguide.util.recycler.SpaceItemDecoration;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Two-column goods grid of the nine pages (a nine tab, the gather lists), a page at a time: the first
 * page with the loading view (not on pull-to-refresh, 70001), retry from the error view (70002), the
 * next page when the end shows, and the float button: "current/total" while scrolling, "Top" when idle.
 */
public abstract class NineGoodsListPresenterBase {

    /**
     * Host activity, passed to the grid layout, the item decoration and the adapter, and read by
     * subclasses.
     */
    protected Activity activity;
    protected GridLayoutManager layoutManager;
    /**
     * 0-based adapter position of the last visible item, updated on every scroll callback.
     */
    protected int lastVisiblePosition;
    /**
     * Built by the first successful first-page load and kept afterwards, so a later reload
     * replaces its data instead of creating a new adapter.
     */
    private NineGoodsListAdapter adapter;
    /**
     * Page the next request asks for. It is 1 while a reload's first page is pending, 2 once that
     * page arrives, and one higher after each appended page. A failed next-page request leaves it
     * as it was, so the next scroll to the end asks for the same page again.
     */
    private int pageNumber = 1;
    /**
     * Server's total count of goods, shown as the float button's total and used by loadMore to
     * decide when paging stops.
     */
    private int totalCount;
    /**
     * True while a next-page request is in flight, so repeated scroll callbacks at the end start
     * only one request.
     */
    private boolean loadingMore;

    protected NineGoodsListPresenterBase(Activity activity) {
        this.activity = activity;
    }

    /**
     * Puts the route and the list's parameters into params (pageId and pageSize are in) and makes the call.
     */
    protected abstract Observable<ResponseNormGoodsList> request(Map<String, String> params);

    /**
     * Before the first page is asked for; the loading view shows next unless loadFrom is 70001.
     */
    protected abstract void onLoadStart(int loadFrom);

    /**
     * The loading view is gone: stop the pull-to-refresh; goods is null when the load failed.
     */
    protected abstract void onLoaded(int loadFrom, List<NormGoodsBean> goods);

    protected abstract RecyclerView recyclerView();

    protected abstract View loadingView();

    protected abstract View errorView();

    protected abstract View reloadButton();

    protected abstract View floatBtnView();

    protected abstract View floatNumView();

    protected abstract View toTopView();

    public void initRecyclerView() {
        layoutManager = new GridLayoutManager(activity, 2);
        recyclerView().setLayoutManager(layoutManager);
        recyclerView().addItemDecoration(new SpaceItemDecoration(activity, 10019, 4));
        recyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                boolean idle = newState == RecyclerView.SCROLL_STATE_IDLE;
                floatNumView().setVisibility(idle ? View.GONE : View.VISIBLE);
                toTopView().setVisibility(idle ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // findLastVisibleItemPosition is 0-based, so adding 1 gives the count shown and
                // the end test: with 20 items, last position 19 gives 19 + 1 == 20, and the next
                // page is requested.
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                showFloatNum(lastVisiblePosition + 1);
                if (lastVisiblePosition + 1 == layoutManager.getItemCount()) {
                    loadMore();
                }
            }
        });
    }

    /**
     * pageNumber is reset before requestGoods reads it, so the call asks for pageId 1 even after
     * several pages were appended. loadFrom only reaches the subclass hooks and the loading-view
     * check.
     */
    public void loadGoodsList(final int loadFrom) {
        onLoadStart(loadFrom);
        if (loadFrom != 70001) {
            loadingView().setVisibility(View.VISIBLE);
        }
        errorView().setVisibility(View.GONE);
        pageNumber = 1;
        requestGoods(new Subscriber<ResponseNormGoodsList>() {
            @Override
            public void onError(Throwable e) {
                LogUtil.log(NineGoodsListPresenterBase.this.getClass().getSimpleName() + "--->" + Log.getStackTraceString(e));
                if (recyclerView() == null) {
                    return; // the views are gone (page swiped away, screen closed)
                }
                showError(loadFrom);
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onNext(ResponseNormGoodsList response) {
                if (recyclerView() == null) {
                    return;
                }
                // A non-zero status is handled like a failed call: the error view shows and
                // onLoaded gets null.
                if (response.getStatus() != 0) {
                    showError(loadFrom);
                    return;
                }
                ServerTimeUtil.saveServerTime(response.getTime() / 1000);
                loadingView().setVisibility(View.GONE);
                List<NormGoodsBean> goods = response.getData().getLists();
                totalCount = response.getData().getTotalCount();
                // Whatever page the list had reached, the next page to ask for is now 2.
                pageNumber = 2;
                if (adapter == null) {
                    adapter = new NineGoodsListAdapter(activity, goods);
                    recyclerView().setAdapter(adapter);
                } else {
                    // On a reload, the list is replaced and the grid jumps back to its first item.
                    adapter.setData(goods);
                    recyclerView().scrollToPosition(0);
                }
                onLoaded(loadFrom, goods);
                showFloatNum(1);
            }
        });
    }

    private void loadMore() {
        // Skips the request while one is running, before a first page has created the adapter, or
        // when all goods are present. For example, with totalCount 45, the third page brings the
        // count to 45 and later scrolls stop here.
        if (loadingMore || adapter == null || adapter.getItemCount() >= totalCount) {
            return;
        }
        loadingMore = true;
        requestGoods(new Subscriber<ResponseNormGoodsList>() {
            @Override
            public void onError(Throwable e) {
                // An error only clears the flag; the list and pageNumber stay, so reaching the end
                // again retries the same page.
                loadingMore = false;
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onNext(ResponseNormGoodsList response) {
                loadingMore = false;
                // A non-zero status also leaves pageNumber, so that page is retried; totalCount is
                // refreshed from each good page.
                if (response.getStatus() == 0) {
                    pageNumber++;
                    totalCount = response.getData().getTotalCount();
                    adapter.appendData(response.getData().getLists());
                }
            }
        });
    }

    /**
     * Fills in pageId from pageNumber at the moment of the call, plus a fixed page size of 20; the
     * subclass's request adds the rest.
     */
    private void requestGoods(Subscriber<ResponseNormGoodsList> subscriber) {
        Map<String, String> params = new HashMap<>();
        params.put("pageId", ApiRequestHelper.encode("" + pageNumber));
        params.put("pageSize", ApiRequestHelper.encode("" + 20));
        request(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    private void showError(int loadFrom) {
        loadingView().setVisibility(View.GONE);
        onLoaded(loadFrom, null);
        errorView().setVisibility(View.VISIBLE);
        // The listener is set again on every error and replaces the previous one. A retry goes
        // through loadGoodsList with 70002, which shows the loading view again.
        reloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadGoodsList(70002);
            }
        });
    }

    // The float button shows "current/total" and appears once two rows have scrolled away.
    protected void showFloatNum(int current) {
        ((TextView) floatNumView().findViewById(R.id.tv_float_btn_num_current)).setText("" + current);
        ((TextView) floatNumView().findViewById(R.id.tv_float_btn_num_total)).setText("" + totalCount);
        // Before initRecyclerView has created the layout manager, the button stays hidden.
        boolean scrolledAway = layoutManager != null && layoutManager.findFirstVisibleItemPosition() >= 4;
        floatBtnView().setVisibility(scrolledAway ? View.VISIBLE : View.GONE);
    }
}
