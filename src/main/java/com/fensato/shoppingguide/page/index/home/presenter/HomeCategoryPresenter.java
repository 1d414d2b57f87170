/*
 * Drives one category page of the home tab: initList builds a two-column grid over the stored
 * category row and the goods list and wires the sort header and scroll listener, then loadGoods
 * and loadMore fill that list a page at a time. A reload resets pageNumber to 1 so its reply
 * replaces the list; each good reply appends, advances the page and stores totalCount; loadingMore
 * blocks a second load-more until done() clears it. initList must run before any load, since
 * replies use the adapter.
 */
package com.fensato.shoppingguide.page.index.home.presenter;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.View;

import com.dataoke.shoppingguide.app1167212.R;
import com.fensato.shoppingguide.model.NormGoodsBean;
import com.fensato.shoppingguide.model.db.Today_Classify;
import com.fensato.shoppingguide.model.response.ResponseNormGoodsList;
import com.fensato.shoppingguide.network.ApiClient;
import com.fensato.shoppingguide.network.ApiRequestHelper;
import com.fensato.shoppingguide.page.index.home.IndexHomeCategoryFragment;
import com.fensato.shoppingguide.page.index.home.adapter.TodayCategoryListAdapter;
import com.fensato.shoppingguide.page.index.home.util.HomeListScrollListener;
import com.fensato.shoppingguide.util.ServerTimeUtil;
import com.fensato.shoppingguide.util.common.LogUtil;

import org.litepal.crud.DataSupport;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * A category page: its stored row heads the list; the category's goods come a page at a time in the chosen
 * sort (a new sort or a pull reloads from the first page, more when the end shows at rest).
 */
public class HomeCategoryPresenter {

    /**
     * Goods asked per request; the footer then compares the list size with the server's
     * totalCount, not with this size.
     */
    private static final int PAGE_SIZE = 20;

    private IndexHomeCategoryFragment fragment;
    private Activity activity;
    private GridLayoutManager layoutManager;
    private TodayCategoryListAdapter adapter;
    private List<NormGoodsBean> goods = new ArrayList<>();
    /**
     * Sort value last chosen in the header, 0 until a choice is made; sent as given with every
     * page request.
     */
    private int sort;
    private int pageNumber = 1;
    private int totalCount;
    private boolean loadingMore;

    public HomeCategoryPresenter(IndexHomeCategoryFragment fragment) {
        this.fragment = fragment;
        activity = fragment.getActivity();
    }

    public void initList() {
        // Expects a stored Today_Classify row for this cid; with none, get(0) throws.
        Today_Classify classify = DataSupport.where("cid = ?", "" + fragment.getCid()).find(Today_Classify.class).get(0);
        layoutManager = new GridLayoutManager(activity, 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Header positions and every position after the goods take both columns while
                // goods take one, so goods sit two to a row. With HEADER_COUNT h and 20 goods,
                // positions h to h+19 are half width and h+20 is full width.
                return position < TodayCategoryListAdapter.HEADER_COUNT
                        || position >= TodayCategoryListAdapter.HEADER_COUNT + goods.size() ? 2 : 1;
            }
        });
        adapter = new TodayCategoryListAdapter(activity, classify, goods);
        adapter.setOnSortChangeListener(new TodayCategoryListAdapter.OnSortChangeListener() {
            @Override
            public void onSortChange(int newSort) {
                sort = newSort;
                // A new sort starts over from page 1, replacing the goods when the reply arrives.
                loadGoods(70002);
            }
        });
        fragment.getRecyclerView().setLayoutManager(layoutManager);
        fragment.getRecyclerView().setAdapter(adapter);
        fragment.getRecyclerView().addOnScrollListener(new HomeListScrollListener(layoutManager) {
            @Override
            protected int getGoodsStart() {
                return TodayCategoryListAdapter.HEADER_COUNT;
            }

            @Override
            protected int getGoodsTotal() {
                return totalCount;
            }

            @Override
            protected void onLoadMore() {
                loadMore();
            }
        });
    }

    public void loadGoods(int loadFrom) {
        // Only 70004 shows the full loading layout; other values, such as the 70002 that the sort
        // change and the reload button pass, skip it.
        if (loadFrom == 70004) {
            fragment.getLoadingLayout().setVisibility(View.VISIBLE);
        }
        fragment.getErrorLayout().setVisibility(View.GONE);
        // Resetting to page 1 makes the reply clear the list before adding, so a reload replaces
        // the list rather than extending it.
        pageNumber = 1;
        requestGoods();
    }

    private void requestGoods() {
        Map<String, String> params = new HashMap<>();
        params.put("r", ApiRequestHelper.encode("category/get-goods-list"));
        params.put("cid", ApiRequestHelper.encode("" + fragment.getCid()));
        params.put("sort", ApiRequestHelper.encode("" + sort));
        params.put("pageId", ApiRequestHelper.encode("" + pageNumber));
        params.put("pageSize", ApiRequestHelper.encode("" + PAGE_SIZE));
        ApiClient
                .create("http://api.example/")
                .getCategoryGoods(ApiRequestHelper.sign(params, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseNormGoodsList>() {

                    @Override
                    public void onError(Throwable e) {
                        done();
                        showError();
                        LogUtil.log("HomeCategoryPresenter--->" + Log.getStackTraceString(e));
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(ResponseNormGoodsList response) {
                        done();
                        if (response.getStatus() == 0 && response.getData() != null) {
                            // The reply's time is in milliseconds; dividing by 1000 stores it in
                            // seconds.
                            ServerTimeUtil.saveServerTime(response.getTime() / 1000);
                            if (pageNumber == 1) {
                                goods.clear();
                            }
                            goods.addAll(response.getData().getLists());
                            totalCount = response.getData().getTotalCount();
                            // Example: pages of 20 with totalCount 45 leave pageNumber at 2, 3 and
                            // 4 and the list at 20, 40 and 45; the footer reads more, more, then
                            // no more.
                            pageNumber++;
                            adapter.notifyDataSetChanged();
                            adapter.setFooter(goods.size() < totalCount ? R.string.footer_more : R.string.footer_no_more);
                        } else {
                            showError();
                        }
                    }
                });
    }

    /**
     * Runs first in both reply paths so the loading layout, the pull refresh and the load-more
     * guard are released whatever the outcome.
     */
    private void done() {
        loadingMore = false;
        fragment.getLoadingLayout().setVisibility(View.GONE);
        fragment.getSwipeToLoadLayout().setRefreshing(false);
    }

    private void loadMore() {
        if (loadingMore) {
            return;
        }
        // Nothing is left once the list holds totalCount goods; before any reply both are 0, so
        // this also stops a load-more on an empty list.
        if (goods.size() >= totalCount) {
            adapter.setFooter(R.string.footer_no_more);
            return;
        }
        loadingMore = true;
        adapter.setFooter(R.string.loading);
        requestGoods();
    }

    private void showError() {
        // With nothing shown, the error block with a reload button replaces the list; with goods
        // shown, the footer returns to the more text so a later scroll can retry.
        if (goods.isEmpty()) {
            fragment.getErrorLayout().setVisibility(View.VISIBLE);
            fragment.getErrorLayout().findViewById(R.id.btn_net_error_reload).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadGoods(70002);
                }
            });
        } else {
            adapter.setFooter(R.string.footer_more);
        }
    }
}
