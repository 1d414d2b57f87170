/*
 * Loads one round's goods page by page and drives the list's loading, error, empty and footer
 * states. loadGoods always asks for page 1, and showGoods replaces the adapter's data with it. The
 * scroll listener set in initGoodsList calls loadMore when the footer row comes into view with
 * state 3, and loadMore appends the next page. Both paths share pageNumber, the next page to ask
 * for, and totalCount, taken from each answer, which decides between the more and no-more footer.
 * initGoodsList must run before any load, since it creates the adapter.
 */
package com.fensato.shoppingguide.page.index.ddq.presenter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1167212.R;
import com.fensato.shoppingguide.model.NormGoodsBean;
import com.fensato.shoppingguide.model.response.ResponseNormGoodsList;
import com.fensato.shoppingguide.network.ApiClient;
import com.fensato.shoppingguide.network.ApiRequestHelper;
import com.fensato.shoppingguide.page.index.ddq.IndexDdqNewListView;
import com.fensato.shoppingguide.page.index.ddq.adapter.DdqGoodsListAdapter;
import com.fensato.shoppingguide.util.ServerTimeUtil;
import com.fensato.shoppingguide.util.common.LogUtil;
import com.fensato.shoppingguide.util.intent.GoodsDetailIntentHelper;
import com.fensato.shoppingguide.util.stat.PageTracker;
import com.fensato.shoppingguide.util.stat.page.bean.PageFromStat;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The goods of one round, a page at a time: first load, retry and pull-to-refresh, more at the
 * end, and the float button (current/total, back to top) the pages of the pager share.
 */
public class IndexDdqListPresenterImpl implements DdqListPresenterContract {

    private IndexDdqNewListView view;
    private Activity activity;
    private DdqGoodsListAdapter adapter;
    /**
     * Set to 2 once a first page is shown, and raised by one after each page loadMore appends.
     */
    private int pageNumber = 1;
    /**
     * The server's total for the round, which is also shown as the float button's total.
     */
    private int totalCount;

    public IndexDdqListPresenterImpl(IndexDdqNewListView view) {
        this.view = view;
        activity = view.getOwnerActivity();
    }

    /**
     * Every request names the view's round and asks for 20 goods per page; the map is passed
     * through ApiRequestHelper.sign with the activity.
     */
    private Map<String, String> params(int page) {
        Map<String, String> params = new HashMap<>();
        params.put("r", ApiRequestHelper.encode("ddq/get-round-goods"));
        params.put("round", ApiRequestHelper.encode("" + view.getRoundBean().getRound()));
        params.put("pageId", ApiRequestHelper.encode("" + page));
        params.put("pageSize", ApiRequestHelper.encode("" + 20));
        return ApiRequestHelper.sign(params, activity);
    }

    @Override
    public void initGoodsList() {
        adapter = new DdqGoodsListAdapter(activity);
        adapter.setOnItemClickListener(new DdqGoodsListAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                openGoods(adapter.getGoods(position), position);
            }
        });
        view.getRecyclerGoodsList().setAdapter(adapter);
        view.getRecyclerGoodsList().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // While the list moves, the number layout shows and the to-top layout hides; at
                // rest it is the other way round.
                boolean idle = newState == RecyclerView.SCROLL_STATE_IDLE;
                view.getFloatBtnNumLayout().setVisibility(idle ? View.GONE : View.VISIBLE);
                view.getToTopLayout().setVisibility(idle ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // The footer counts as one more row, but the shown position is capped at the goods
                // count. For example, 20 goods with the footer at index 20 visible give min(21,
                // 20) = 20; with row 9 last visible it is 10.
                int lastVisiblePosition = view.getLayoutManager().findLastVisibleItemPosition();
                updateCurrentPosition(Math.min(lastVisiblePosition + 1, adapter.getGoodsCount()));
                if (lastVisiblePosition + 1 == adapter.getItemCount() && //到了最后一个
                        adapter.getFooterState() == 3) {
                    loadMore();
                }
            }
        });
    }

    private void openGoods(NormGoodsBean goods, int position) {
        PageFromStat from = view.getTrackParams();
        // The tracked position is 1-based, so row 0 is sent as "1"; a missing track source sends
        // an empty event name.
        PageTracker.trackClick(activity, String.valueOf(position + 1), from == null ? "" : from.getEventName(),
                view.getDefaultTag(), "1", goods.getId());
        GoodsDetailIntentHelper.toGoodsDetail(activity, goods);
    }

    /**
     * Shows "position / total" on the float button, which appears once the list is scrolled past
     * its first rows; the button takes this list back to the top.
     */
    @Override
    public void updateCurrentPosition(int position) {
        ((TextView) view.getFloatBtnNumLayout().findViewById(R.id.tv_float_btn_num_current)).setText("" + position);
        ((TextView) view.getFloatBtnNumLayout().findViewById(R.id.tv_float_btn_num_total)).setText("" + totalCount);
        // The button shows only past the sixth row: position 7 shows it and 6 hides it.
        view.getFloatBtnLayout().setVisibility(position > 6 ? View.VISIBLE : View.GONE);
        // A new listener replaces the old one on every call, and each one scrolls this list to the
        // top, expands the app bar and hides the button.
        view.getFloatBtnLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.getRecyclerGoodsList().scrollToPosition(0);
                view.getParentAppBarLayout().setExpanded(true);
                view.getFloatBtnLayout().setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void loadGoods(final int loadFrom) {
        // Only 70004 shows the loading layout; the retry button passes 70002, which leaves it
        // hidden.
        if (loadFrom == 70004) {
            view.getLoadingLayout().setVisibility(View.VISIBLE);
        }
        view.getErrorReloadLayout().setVisibility(View.GONE);
        view.getEmptyBaseLayout().setVisibility(View.GONE);
        // A new load always restarts at page 1, dropping any loadMore progress.
        pageNumber = 1;
        ApiClient
                .create("http://api.example/")
                .getDdqGoods(params(pageNumber))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseNormGoodsList>() {

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.log("IndexDdqListPresenterImpl--->" + Log.getStackTraceString(e));
                        showError();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ResponseNormGoodsList response) {
                        // A non-zero status or missing data is treated like a network error.
                        if (response.getStatus() == 0 && response.getData() != null) {
                            ServerTimeUtil.saveServerTime(response.getTime() / 1000);
                            showGoods(response.getData());
                        } else {
                            showError();
                        }
                    }
                });
    }

    private void showGoods(ResponseNormGoodsList.DataBean data) {
        // A page the pager has already let go of has no views left.
        if (view.getRecyclerGoodsList() == null) {
            return;
        }
        view.getLoadingLayout().setVisibility(View.GONE);
        view.getSwipeToLoadLayout().setRefreshing(false);
        List<NormGoodsBean> goods = data.getLists();
        totalCount = data.getTotalCount();
        pageNumber = 2;
        adapter.setData(goods);
        // For example, 20 goods out of 45 leave the footer at 3, so reaching it loads page 2; 12
        // out of 12 set it to 19.
        adapter.setFooterState(goods.size() < totalCount ? 3 : 19);
        // The list was replaced, so it jumps back to the first row.
        view.getRecyclerGoodsList().scrollToPosition(0);
        view.getEmptyBaseLayout().setVisibility(goods.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void showError() {
        // A null error layout means the views are gone, and nothing is shown.
        if (view.getErrorReloadLayout() == null) {
            return;
        }
        view.getLoadingLayout().setVisibility(View.GONE);
        view.getSwipeToLoadLayout().setRefreshing(false);
        view.getErrorReloadLayout().setVisibility(View.VISIBLE);
        view.getErrorReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry reloads page 1 through the same path as a first load.
                loadGoods(70002);
            }
        });
    }

    private void loadMore() {
        // State 0 both shows the loading text and stops the scroll listener from starting another
        // load.
        adapter.setFooterState(0);
        ApiClient
                .create("http://api.example/")
                .getDdqGoods(params(pageNumber))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseNormGoodsList>() {

                    @Override
                    public void onError(Throwable e) {
                        // pageNumber stays unchanged, and since only state 3 triggers loading,
                        // scrolling does not retry after this.
                        adapter.setFooterState(16);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ResponseNormGoodsList response) {
                        if (response.getStatus() == 0 && response.getData() != null) {
                            List<NormGoodsBean> goods = response.getData().getLists();
                            // totalCount is refreshed from each page's answer.
                            totalCount = response.getData().getTotalCount();
                            pageNumber++;
                            adapter.appendData(goods);
                            // For example, with a total of 45 and 20 shown, a page of 20 makes 40,
                            // below 45, so the state is 3; a next page of 5 reaches 45 and sets
                            // 19. An empty page also sets 19.
                            adapter.setFooterState(goods.isEmpty() || adapter.getGoodsCount() >= totalCount ? 19 : 3);
                        } else {
                            adapter.setFooterState(16);
                        }
                    }
                });
    }
}
