/*
 * Drives the brand detail screen. init sets up a two-column grid, the scroll listener and the
 * reload button. loadData resets to page 1, and request fetches one page of 20 goods on an IO
 * thread, then hands the answer to showResult on the main thread. showResult builds the list
 * items, with a header item only on page 1, and either replaces or appends the adapter's data.
 * pageNumber, loadedCount and the adapter's footer state are shared by these steps and decide
 * whether scrolling to the end pulls another page. init must run before loadData, and release
 * stops the countdown and the last request.
 */
package com.fensato.shoppingguide.page.brand.presenter;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.fensato.shoppingguide.network.ApiClient;
import com.fensato.shoppingguide.network.ApiRequestHelper;
import com.fensato.shoppingguide.page.brand.BrandDetailView;
import com.fensato.shoppingguide.page.brand.adapter.BrandDetailGoodsListAdapter;
import com.fensato.shoppingguide.page.brand.bean.BrandDetailGoodsBean;
import com.fensato.shoppingguide.page.brand.bean.ResponseBrandDetail;
import com.fensato.shoppingguide.page.brand.model.BrandDetailItem;
import com.fensato.shoppingguide.page.brand.util.BrandCountdown;
import com.fensato.shoppingguide.util.ServerTimeUtil;
import com.fensato.shoppingguide.util.common.LogUtil;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The brand detail: the brand header with the countdown to the sale's end, then the brand's goods
 * two a row, a page at a time; the second title bar shows once the header has scrolled away.
 */
public class BrandDetailPresenterImpl implements BrandDetailPresenter {

    private BrandDetailView view;
    private Activity activity;
    private String brandId;
    private GridLayoutManager layoutManager;
    private BrandDetailGoodsListAdapter adapter;
    private final BrandCountdown countdown = new BrandCountdown();
    /**
     * Only the latest request is kept, and release unsubscribes that one.
     */
    private Subscription subscription;
    /**
     * The next page to ask for. It moves on only after a page succeeds, so a failed page is asked
     * for again.
     */
    private int pageNumber = 1;
    /**
     * Goods received since the last page 1, compared with the server's total to decide whether
     * more pages remain.
     */
    private int loadedCount;

    public BrandDetailPresenterImpl(BrandDetailView view) {
        this.view = view;
    }

    @Override
    public void init() {
        activity = view.getBaseActivity();
        brandId = activity.getIntent().getStringExtra("intent_param");
        adapter = new BrandDetailGoodsListAdapter(activity, countdown);
        layoutManager = new GridLayoutManager(activity, 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Goods items (view type 2) take one of the two spans so they sit two to a row;
                // any other type, such as the header (type 1), fills the whole row.
                return adapter.getItemViewType(position) == 2 ? 1 : 2;
            }
        });
        view.getRecyclerView().setLayoutManager(layoutManager);
        view.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Position 0 is the header. When it is no longer laid out, findViewByPosition
                // returns null, which counts as scrolled away; otherwise the title bar shows once
                // the offset reaches the header's height, for example 600 or more for a 600 px
                // header.
                View header = layoutManager.findViewByPosition(0);
                boolean headerGone = header == null || recyclerView.computeVerticalScrollOffset() >= header.getHeight();
                view.getTitleBarLayout().setVisibility(headerGone ? View.VISIBLE : View.GONE);
                // Footer state 3 means another page can be asked for. The state goes to 0 before
                // the request, so later scroll events at the end don't send a second request for
                // the same page.
                if (adapter.getFooterState() == 3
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
        // Only the first load shows the full loading view; retry and refresh just hide the error
        // view and start again from page 1.
        if (loadType == 70004) {
            view.getLoadingLayout().setVisibility(View.VISIBLE);
        }
        view.getErrorLayout().setVisibility(View.GONE);
        pageNumber = 1;
        request();
    }

    private void request() {
        Map<String, String> params = new HashMap<>();
        params.put("r", ApiRequestHelper.encode("brand/get-brand-detail"));
        params.put("id", ApiRequestHelper.encode(brandId));
        params.put("pageId", ApiRequestHelper.encode("" + pageNumber));
        params.put("pageSize", ApiRequestHelper.encode("" + 20));
        // The network work runs on the IO scheduler and results come back on the main thread,
        // where showResult touches the views.
        subscription = ApiClient
                .create("http://api.example/")
                .getBrandDetail(ApiRequestHelper.sign(params, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseBrandDetail>() {

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.log("BrandDetailPresenterImpl--->" + Log.getStackTraceString(e));
                        // A failed call takes the same path as a bad answer, passing null.
                        showResult(null);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(ResponseBrandDetail response) {
                        showResult(response);
                    }
                });
    }

    private void showResult(ResponseBrandDetail response) {
        view.getLoadingLayout().setVisibility(View.GONE);
        view.getSwipeToLoadLayout().setRefreshing(false);
        // A missing answer, a non-zero status or missing data counts as failure. On page 1 the
        // error view shows; on a later page the footer goes back to state 3, so reaching the end
        // again retries that page.
        if (response == null || response.getStatus() != 0 || response.getData() == null) {
            if (pageNumber == 1) {
                view.getErrorLayout().setVisibility(View.VISIBLE);
            } else {
                adapter.setFooterState(3);
            }
            return;
        }
        // The answer's time is in milliseconds. The saved server time takes seconds, while the
        // countdown is given the raw value.
        ServerTimeUtil.saveServerTime(response.getTime() / 1000);
        ResponseBrandDetail.DataBean data = response.getData();
        countdown.setServerTime(response.getTime());
        List<BrandDetailItem> items = new ArrayList<>();
        if (pageNumber == 1) {
            // A fresh first page drops every countdown bound for the old list before the new rows
            // bind their own.
            countdown.clear();
            loadedCount = 0;
            BrandDetailItem header = new BrandDetailItem();
            header.setItemType(1);
            header.setBrand(data.getBrand());
            items.add(header);
        }
        for (BrandDetailGoodsBean goods : data.getLists()) {
            BrandDetailItem item = new BrandDetailItem();
            item.setItemType(2);
            item.setGoods(goods);
            items.add(item);
        }
        if (pageNumber == 1) {
            adapter.setData(items);
            // The adapter is attached only once; a later first page, such as a refresh, only swaps
            // its data.
            if (view.getRecyclerView().getAdapter() == null) {
                view.getRecyclerView().setAdapter(adapter);
            }
        } else {
            adapter.appendData(items);
        }
        // With a total of 45: page 1 gives 20 (20 < 45, state 3), page 2 brings it to 40 (state
        // 3), and page 3 brings it to 45, equal to the total, so the footer becomes 19 and no
        // further page is asked for.
        pageNumber++;
        loadedCount += data.getLists().size();
        adapter.setFooterState(loadedCount < data.getTotalCount() ? 3 : 19);
    }

    @Override
    public void release() {
        // Stops the ticking countdown and cancels the latest request, so its subscriber gets no
        // answer once the screen is gone.
        countdown.clear();
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}
