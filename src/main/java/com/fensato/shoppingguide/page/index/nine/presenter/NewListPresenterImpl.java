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
import com.fensato.shoppingguide.network.ApiClient;
import com.fensato.shoppingguide.network.ApiRequestHelper;
import com.fensato.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.fensato.shoppingguide.page.index.nine.NewListView;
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
 * Goods of one nine tab, a page at a time, with the nine tab's shared float button.
 */
public class NewListPresenterImpl implements NewListPresenter {

    private NewListView view;
    private Activity activity;
    private NineGoodsListAdapter adapter;
    private GridLayoutManager layoutManager;
    private int pageNumber = 1;
    private int totalCount;
    private int lastVisiblePosition;
    private boolean loadingMore;

    public NewListPresenterImpl(NewListView view) {
        this.view = view;
        activity = view.getHostActivity();
    }

    @Override
    public void refreshState(int position) {
        view.getFloatBtnLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.getRecyclerView().scrollToPosition(0);
                IndexNineNewFragment.appBarLayout.setExpanded(true);
                v.setVisibility(View.GONE);
            }
        });
        showFloatNum(Math.max(position, lastVisiblePosition + 1));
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
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                showFloatNum(lastVisiblePosition + 1);
                if (lastVisiblePosition + 1 == layoutManager.getItemCount()) {
                    loadMore();
                }
            }
        });
    }

    @Override
    public void loadGoodsList(final int loadFrom) {
        if (loadFrom != 70001) {
            view.getScrollView().setVisibility(View.VISIBLE);
            view.getLoadingLayout().setVisibility(View.VISIBLE);
        }
        view.getErrorReloadLayout().setVisibility(View.GONE);
        view.getScrollView().findViewById(R.id.relative_empty_base).setVisibility(View.GONE);
        pageNumber = 1;
        requestGoods(new Subscriber<ResponseNormGoodsList>() {
            @Override
            public void onError(Throwable e) {
                LogUtil.log("NewListPresenterImpl--->" + Log.getStackTraceString(e));
                if (view.getRecyclerView() == null) {
                    return; // the views are gone (page swiped away, screen closed)
                }
                showError(loadFrom);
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
                    showError(loadFrom);
                    return;
                }
                ServerTimeUtil.saveServerTime(response.getTime() / 1000);
                stopLoading(loadFrom);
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
                if (goods.isEmpty()) {
                    view.getScrollView().findViewById(R.id.relative_empty_base).setVisibility(View.VISIBLE);
                } else {
                    view.getScrollView().setVisibility(View.GONE);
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
        params.put("r", ApiRequestHelper.encode("nine/get-goods-list"));
        params.put("tab_id", ApiRequestHelper.encode("" + view.getTabBean().getId()));
        params.put("pageId", ApiRequestHelper.encode("" + pageNumber));
        params.put("pageSize", ApiRequestHelper.encode("" + 20));
        ApiClient
                .create("http://api.example/")
                .getNineGoods(ApiRequestHelper.sign(params, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    private void stopLoading(int loadFrom) {
        view.getLoadingLayout().setVisibility(View.GONE);
        if (loadFrom == 70001) {
            IndexNineNewFragment.swipeToLoadLayout.setRefreshing(false);
        }
    }

    private void showError(int loadFrom) {
        stopLoading(loadFrom);
        view.getScrollView().setVisibility(View.VISIBLE);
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
        ((TextView) view.getFloatBtnNumLayout().findViewById(R.id.tv_float_btn_num_current)).setText("" + current);
        ((TextView) view.getFloatBtnNumLayout().findViewById(R.id.tv_float_btn_num_total)).setText("" + totalCount);
        boolean scrolledAway = layoutManager != null && layoutManager.findFirstVisibleItemPosition() >= 4;
        view.getFloatBtnLayout().setVisibility(scrolledAway ? View.VISIBLE : View.GONE);
    }
}
