package com.fensato.shoppingguide.page.index.nine.presenter;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.dataoke.shoppingguide.app1167212.R;
import com.fensato.shoppingguide.model.NormGoodsBean;
import com.fensato.shoppingguide.model.response.ResponseNormGoodsList;
import com.fensato.shoppingguide.network.ApiClient;
import com.fensato.shoppingguide.network.ApiRequestHelper;
import com.fensato.shoppingguide.page.index.nine.GatherSnapGoodsView;
import com.fensato.shoppingguide.page.index.nine.adapter.NineGoodsListAdapter;
import com.fensato.shoppingguide.util.ServerTimeUtil;
import com.fensato.shoppingguide.util.common.LogUtil;
import com.fensato.shoppingguide.util.recycler.SpaceItemDecoration;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Goods of the gather named by the extra "intent_tag", a page at a time (both gather list activities).
 */
public class SnapGoodsListPresenterImpl implements SnapGoodsListPresenter {

    private GatherSnapGoodsView view;
    private Activity activity;
    private String tag;
    private NineGoodsListAdapter adapter;
    private GridLayoutManager layoutManager;
    private int pageNumber = 1;
    private int totalCount;
    private boolean loadingMore;

    public SnapGoodsListPresenterImpl(GatherSnapGoodsView view) {
        this.view = view;
        activity = view.getActivity();
        tag = activity.getIntent().getStringExtra("intent_tag");
    }

    @Override
    public void initRecyclerView() {
        layoutManager = new GridLayoutManager(activity, 2);
        view.getRecyclerView().setLayoutManager(layoutManager);
        view.getRecyclerView().addItemDecoration(new SpaceItemDecoration(activity, 10019, 4));
        view.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                boolean idle = newState == RecyclerView.SCROLL_STATE_IDLE;
                view.getFloatBtnNumLayout().setVisibility(idle ? View.GONE : View.VISIBLE);
                view.getFloatBtnToTopLayout().setVisibility(idle ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                showFloatNum(lastVisiblePosition + 1);
                if (lastVisiblePosition + 1 == layoutManager.getItemCount()) {
                    loadMore();
                }
            }
        });
        view.getFloatBtnLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.getRecyclerView().scrollToPosition(0);
                v.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void loadGoodsList(final int loadFrom) {
        if (loadFrom != 70001) {
            view.getLoadingMessageView().setText(R.string.nine_loading_message);
            view.getLoadingLayout().setVisibility(View.VISIBLE);
        }
        view.getErrorReloadLayout().setVisibility(View.GONE);
        pageNumber = 1;
        requestGoods(new Subscriber<ResponseNormGoodsList>() {
            @Override
            public void onError(Throwable e) {
                LogUtil.log("SnapGoodsListPresenterImpl--->" + Log.getStackTraceString(e));
                if (view.getRecyclerView() == null) {
                    return; // the views are gone (page swiped away, screen closed)
                }
                showError();
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onNext(ResponseNormGoodsList response) {
                if (view.getRecyclerView() == null) {
                    return;
                }
                if (response.getStatus() != 0) {
                    showError();
                    return;
                }
                ServerTimeUtil.saveServerTime(response.getTime() / 1000);
                stopLoading();
                List<NormGoodsBean> goods = response.getData().getLists();
                totalCount = response.getData().getTotalCount();
                pageNumber = 2;
                if (adapter == null) {
                    adapter = new NineGoodsListAdapter(activity, goods);
                    view.getRecyclerView().setAdapter(adapter);
                } else {
                    adapter.setData(goods);
                    view.getRecyclerView().scrollToPosition(0);
                }
                showFloatNum(1);
            }
        });
    }

    private void loadMore() {
        if (loadingMore || adapter == null || adapter.getItemCount() >= totalCount) {
            return;
        }
        loadingMore = true;
        requestGoods(new Subscriber<ResponseNormGoodsList>() {
            @Override
            public void onError(Throwable e) {
                loadingMore = false;
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onNext(ResponseNormGoodsList response) {
                loadingMore = false;
                if (response.getStatus() == 0) {
                    pageNumber++;
                    totalCount = response.getData().getTotalCount();
                    adapter.appendData(response.getData().getLists());
                }
            }
        });
    }

    private void requestGoods(Subscriber<ResponseNormGoodsList> subscriber) {
        Map<String, String> params = new HashMap<>();
        params.put("r", ApiRequestHelper.encode("nine/get-gather-goods"));
        params.put("tag", ApiRequestHelper.encode("" + tag));
        params.put("pageId", ApiRequestHelper.encode("" + pageNumber));
        params.put("pageSize", ApiRequestHelper.encode("" + 20));
        ApiClient
                .create("http://api.example/")
                .getGatherGoods(ApiRequestHelper.sign(params, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    private void stopLoading() {
        view.getLoadingLayout().setVisibility(View.GONE);
        view.getSwipeToLoadLayout().setRefreshing(false);
    }

    private void showError() {
        stopLoading();
        view.getErrorReloadLayout().setVisibility(View.VISIBLE);
        view.getErrorReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadGoodsList(70002);
            }
        });
    }

    // The float button shows "current/total" and appears once two rows have scrolled away.
    private void showFloatNum(int current) {
        view.getFloatBtnNumCurrent().setText("" + current);
        view.getFloatBtnNumTotal().setText("" + totalCount);
        view.getFloatBtnLayout().setVisibility(layoutManager.findFirstVisibleItemPosition() >= 4 ? View.VISIBLE : View.GONE);
    }
}
