/*
 * Loads a vertical list of brand sales page by page, with a horizontal strip of top brands. init
 * sets up both lists, the end-of-list scroll check and the reload button. loadData resets to page
 * 1, and request sends the route chosen by putListParams plus the page number and size. showResult
 * fills or extends the list and sets the footer from the running count against the server's total.
 * Subclasses change which list is fetched only by overriding putListParams. The countdown is
 * handed to the adapter, so every card ticks on one timer.
 */
package com.fensato.shoppingguide.page.brand.presenter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.fensato.shoppingguide.network.ApiClient;
import com.fensato.shoppingguide.network.ApiRequestHelper;
import com.fensato.shoppingguide.page.brand.BrandListView;
import com.fensato.shoppingguide.page.brand.adapter.BrandListAdapter;
import com.fensato.shoppingguide.page.brand.adapter.BrandLogoAdapter;
import com.fensato.shoppingguide.page.brand.bean.ResponseBrandList;
import com.fensato.shoppingguide.page.brand.util.BrandCountdown;
import com.fensato.shoppingguide.util.ServerTimeUtil;
import com.fensato.shoppingguide.util.common.LogUtil;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

/**
 * The pick list of brand sales, a page at a time: brand cards with countdowns, the brand strip,
 * pull-to-refresh, more at the end. BrandCategoryListPresenter asks for one category instead.
 */
public class BrandPickListPresenterImpl implements BrandListPresenter {

    protected BrandListView view;
    private Activity activity;
    private LinearLayoutManager layoutManager;
    /**
     * Stays null until the first successful page 1. The scroll listener checks for null because
     * scrolling can happen before that.
     */
    private BrandListAdapter adapter;
    private final BrandCountdown countdown = new BrandCountdown();
    private Subscription subscription;
    /**
     * Moves on only after a page succeeds, so a failed page is asked for again.
     */
    private int pageNumber = 1;
    private int loadedCount;

    public BrandPickListPresenterImpl(BrandListView view) {
        this.view = view;
    }

    /**
     * The route and the parameters that choose the list.
     */
    protected void putListParams(Map<String, String> params) {
        // Subclasses replace this whole method, so this route applies only to the pick list.
        params.put("r", ApiRequestHelper.encode("brand/get-brand-pick-list"));
    }

    @Override
    public void init() {
        activity = view.getHostActivity();
        // With the adapter cleared, the first successful page 1 after init builds a new one.
        adapter = null;
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        view.getRecyclerView().setLayoutManager(layoutManager);
        // The brand strip scrolls sideways; its adapter is set anew with each page 1.
        view.getBrandRecycler().setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        view.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // State 3 means more can be loaded. Setting 0 before the request keeps repeated
                // scroll events at the end from asking for the same page twice.
                if (adapter != null && adapter.getFooterState() == 3
                        && layoutManager.findLastVisibleItemPosition() + 1 == layoutManager.getItemCount()) {
                    adapter.setFooterState(0);
                    request();
                }
            }
        });
        view.getReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData(70002);
            }
        });
    }

    @Override
    public void loadData(int loadType) {
        // A finished countdown can ask for a reload after the list's views are gone.
        if (view.getRecyclerView() == null) {
            return;
        }
        // Only the first load shows the full loading view; retry and refresh start again from page
        // 1.
        if (loadType == 70004) {
            view.getLoadingLayout().setVisibility(View.VISIBLE);
        }
        view.getErrorLayout().setVisibility(View.GONE);
        pageNumber = 1;
        request();
    }

    private void request() {
        Map<String, String> params = new HashMap<>();
        // The list's route and filters go in first, then the page number and a page size of 20.
        putListParams(params);
        params.put("pageId", ApiRequestHelper.encode("" + pageNumber));
        params.put("pageSize", ApiRequestHelper.encode("" + 20));
        subscription = ApiClient
                .create("http://api.example/")
                .getBrandList(ApiRequestHelper.sign(params, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseBrandList>() {

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.log("BrandPickListPresenterImpl--->" + Log.getStackTraceString(e));
                        showResult(null);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(ResponseBrandList response) {
                        showResult(response);
                    }
                });
    }

    private void showResult(ResponseBrandList response) {
        // The answer can arrive after the views are gone, so a missing RecyclerView ends here
        // without touching any view.
        if (view.getRecyclerView() == null) {
            return;
        }
        view.getLoadingLayout().setVisibility(View.GONE);
        view.getSwipeToLoadLayout().setRefreshing(false);
        // A failure on page 1 shows the error view; a later page sets the footer back to 3 so it
        // can be retried. The adapter is non-null there, since pageNumber passes 1 only after a
        // page 1 success created it.
        if (response == null || response.getStatus() != 0 || response.getData() == null) {
            if (pageNumber == 1) {
                view.getErrorLayout().setVisibility(View.VISIBLE);
            } else {
                adapter.setFooterState(3);
            }
            return;
        }
        // The saved server time is in seconds; the countdown takes the answer's milliseconds.
        ServerTimeUtil.saveServerTime(response.getTime() / 1000);
        ResponseBrandList.DataBean data = response.getData();
        countdown.setServerTime(response.getTime());
        if (pageNumber == 1) {
            // The old list's countdowns and count are dropped before the new first page binds.
            countdown.clear();
            loadedCount = 0;
            if (adapter == null) {
                adapter = new BrandListAdapter(activity, countdown);
            }
            adapter.setData(data.getLists());
            // The adapter is attached only once; a refresh just replaces its data.
            if (view.getRecyclerView().getAdapter() == null) {
                view.getRecyclerView().setAdapter(adapter);
            }
            // Each first page gives the top-brand strip a new adapter and returns the list to its
            // top.
            view.getBrandRecycler().setAdapter(new BrandLogoAdapter(activity, data.getTopBrands()));
            view.getRecyclerView().scrollToPosition(0);
        } else {
            adapter.appendData(data.getLists());
        }
        // With a total of 30: page 1 gives 20 (state 3), and page 2 adds 10, reaching 30, so the
        // footer becomes 19.
        pageNumber++;
        loadedCount += data.getLists().size();
        adapter.setFooterState(loadedCount < data.getTotalCount() ? 3 : 19);
    }

    @Override
    public void release() {
        // Stops the countdown and cancels the latest request so no answer reaches the list
        // afterwards.
        countdown.clear();
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}
