/*
 * Runs one search at a time for the page. search resets to page one and loadPage fetches the page
 * in pageId, while loadMore fetches the next one only when the last answer was full and no request
 * is pending. Answers go to showResults, which turns goods into rows and decides whether another
 * page exists. Page one goes to the adapter as a replacement and later pages as additions. The
 * activity learns what to show through the callback: loading at the start, then hideLoading
 * followed by showPage or showEmpty.
 */
package com.fensato.shoppingguide.page.search.presenter;

import android.app.Activity;
import android.util.Log;

import com.fensato.shoppingguide.network.ApiClient;
import com.fensato.shoppingguide.network.ApiRequestHelper;
import com.fensato.shoppingguide.page.search.adapter.SearchResultAdapter;
import com.fensato.shoppingguide.page.search.bean.ResponseSearchNewResult;
import com.fensato.shoppingguide.page.search.bean.SearchResultGoodsBean;
import com.fensato.shoppingguide.page.search.contract.SearchPageCallback;
import com.fensato.shoppingguide.page.search.model.SearchItemModel;
import com.fensato.shoppingguide.util.common.LogUtil;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads the search results a page at a time into the adapter. When the search finds fewer than
 * FEW_RESULTS goods, the help-tao and recommend sections of the answer follow them.
 */
public class SearchResultPresenter {

    private static final int PAGE_SIZE = 20;
    private static final int FEW_RESULTS = 6;

    private Activity activity;
    private SearchPageCallback callback;
    private SearchResultAdapter adapter;

    private String keyword;
    /**
     * The page loadPage asks for next; it is set to one past each page that arrives.
     */
    private int pageId = 1;
    /**
     * True only after a full page of PAGE_SIZE goods. search clears it, so a new keyword cannot
     * page until its first answer comes.
     */
    private boolean hasMore;
    /**
     * Stays set while a request is out, which stops the activity's scroll listener from sending
     * the same page again.
     */
    private boolean loading;

    public SearchResultPresenter(Activity activity, SearchPageCallback callback, SearchResultAdapter adapter) {
        this.activity = activity;
        this.callback = callback;
        this.adapter = adapter;
    }

    /**
     * Starts a new search; an empty keyword searches nothing.
     */
    public void search(String keyword) {
        // Null, empty and spaces-only keywords are dropped; otherwise the trimmed keyword is kept
        // for every later page.
        if (keyword == null || keyword.trim().length() == 0) {
            return;
        }
        this.keyword = keyword.trim();
        pageId = 1;
        hasMore = false;
        callback.showLoading();
        loadPage();
    }

    /**
     * The next page, while the last one was full.
     */
    public void loadMore() {
        if (hasMore && !loading) {
            loadPage();
        }
    }

    private void loadPage() {
        loading = true;
        // The page is captured now, so the answer is handled against the page it asked for even
        // though pageId changes once that answer is shown.
        final int page = pageId;
        Map<String, String> params = new HashMap<>();
        params.put("r", ApiRequestHelper.encode("search/get-search-list"));
        params.put("keyword", ApiRequestHelper.encode(keyword));
        params.put("pageId", ApiRequestHelper.encode("" + page));
        params.put("pageSize", ApiRequestHelper.encode("" + PAGE_SIZE));
        ApiClient
                .create("http://api.example/")
                .getSearchResult(ApiRequestHelper.sign(params, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseSearchNewResult>() {

                    @Override
                    public void onError(Throwable e) {
                        loading = false;
                        callback.hideLoading();
                        LogUtil.log("SearchResultPresenter--->" + Log.getStackTraceString(e));
                        // A failed later page leaves pageId and hasMore as they were, so the next
                        // scroll to the end asks for the same page again.
                        if (page == 1) {
                            callback.showEmpty();
                        }
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(ResponseSearchNewResult response) {
                        loading = false;
                        callback.hideLoading();
                        ResponseSearchNewResult.SearchData data = response.getData();
                        if (response.getStatus() != 0 || data == null) {
                            if (page == 1) {
                                callback.showEmpty();
                            }
                            return;
                        }
                        showResults(page, data);
                    }
                });
    }

    private void showResults(int page, ResponseSearchNewResult.SearchData data) {
        // A missing list is treated as no goods.
        List<SearchResultGoodsBean> goodsList = data.getList() != null ? data.getList() : new ArrayList<SearchResultGoodsBean>();
        List<SearchItemModel> items = new ArrayList<>();
        for (SearchResultGoodsBean goods : goodsList) {
            items.add(new SearchItemModel(goods));
        }
        // Example: 20 goods sets hasMore and 13 clears it; after a last page of exactly 20, paging
        // ends only once the following empty answer arrives.
        hasMore = goodsList.size() == PAGE_SIZE;
        pageId = page + 1;
        // Example: 4 goods on page one is below FEW_RESULTS, so the help-tao and recommend
        // sections, when present, follow those four; with 8 goods they are left out. Fewer than 6
        // also means fewer than 20, so no later page comes after the sections.
        if (page == 1 && goodsList.size() < FEW_RESULTS) {
            if (data.getHelp_tao() != null) {
                items.add(new SearchItemModel(data.getHelp_tao()));
            }
            if (data.getRecommend() != null) {
                items.add(new SearchItemModel(data.getRecommend()));
            }
        }
        if (page == 1) {
            adapter.setItems(items);
        } else {
            adapter.addItems(items);
        }
        // An empty first page still hands the adapter any section rows before the empty notice is
        // shown.
        if (page == 1 && goodsList.isEmpty()) {
            callback.showEmpty();
        } else {
            callback.showPage(page);
        }
    }
}
