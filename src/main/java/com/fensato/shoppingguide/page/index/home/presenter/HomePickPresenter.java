/*
 * Drives the pick page of the home tab in two steps: loadData fetches the module list, and only a
 * successful modules reply resets pageNumber and starts loadGoods, so goods follow the modules
 * below them in one grid. More goods pages come from loadMore, guarded by loadingMore, and each
 * reply appends to the goods list and sets the footer from the goods size against totalCount.
 * Scrolling also pins or unpins the home header through views IndexHomeNewFragment exposes
 * statically, and setAutoPlay starts or stops whichever banner and news flash views are bound.
 * initList must run before loadData, since the replies use the adapter.
 */
package com.fensato.shoppingguide.page.index.home.presenter;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.dataoke.shoppingguide.app1167212.R;
import com.fensato.shoppingguide.network.ApiClient;
import com.fensato.shoppingguide.network.ApiRequestHelper;
import com.fensato.shoppingguide.page.index.home.IndexHomeNewFragment;
import com.fensato.shoppingguide.page.index.home.IndexHomePickFragment;
import com.fensato.shoppingguide.page.index.home.adapter.HomePickModulesAdapter;
import com.fensato.shoppingguide.page.index.home.bean.MGoodsData;
import com.fensato.shoppingguide.page.index.home.bean.ResponseHomePick;
import com.fensato.shoppingguide.page.index.home.bean.ResponsePickGoods;
import com.fensato.shoppingguide.page.index.home.obj.HomePickData;
import com.fensato.shoppingguide.page.index.home.util.HomeListScrollListener;
import com.fensato.shoppingguide.page.index.home.view.IndexHomeModuleNewsFlashView;
import com.fensato.shoppingguide.util.ServerTimeUtil;
import com.fensato.shoppingguide.util.common.LogUtil;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The pick page: loads the modules, then the goods stream a page at a time (more when the end shows at rest);
 * the home header follows the banner's colour and turns plain, with the tabs pinned, once the banner has
 * scrolled away.
 */
public class HomePickPresenter {

    /**
     * Goods asked per request; the footer decision uses the server's totalCount, not this size.
     */
    private static final int PAGE_SIZE = 20;

    private IndexHomePickFragment fragment;
    private Activity activity;
    private GridLayoutManager layoutManager;
    private HomePickModulesAdapter adapter;
    /**
     * Replaced wholesale by each modules reply; whether it is empty decides if a failure shows the
     * error block.
     */
    private List<HomePickData> modules = new ArrayList<>();
    private List<MGoodsData> goods = new ArrayList<>();
    private int pageNumber = 1;
    private int totalCount;
    private boolean loadingMore;

    public HomePickPresenter(IndexHomePickFragment fragment) {
        this.fragment = fragment;
        activity = fragment.getActivity();
    }

    public void initList() {
        layoutManager = new GridLayoutManager(activity, 2);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Only goods rows take one of the two columns; every other view type spans the
                // full width, whatever its order.
                return adapter.getItemViewType(position) == HomePickModulesAdapter.TYPE_GOODS ? 1 : 2;
            }
        });
        adapter = new HomePickModulesAdapter(activity, this, modules, goods);
        fragment.getRecyclerView().setLayoutManager(layoutManager);
        fragment.getRecyclerView().setAdapter(adapter);
        fragment.getRecyclerView().addOnScrollListener(new HomeListScrollListener(layoutManager) {
            @Override
            protected int getGoodsStart() {
                // Goods begin after the modules, so their adapter positions are offset by the
                // module count.
                return adapter.getModuleCount();
            }

            @Override
            protected int getGoodsTotal() {
                return totalCount;
            }

            @Override
            protected void onLoadMore() {
                loadMore();
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Runs on every scroll event: pinned once the first item has scrolled fully out of
                // view, and unpinned as soon as any part of it is visible again.
                pinHeader(layoutManager.findFirstVisibleItemPosition() > 0);
            }
        });
    }

    public void loadData(int loadFrom) {
        // Only 70004 shows the loading layout; the reload button passes 70002 and skips it.
        if (loadFrom == 70004) {
            fragment.getLoadingLayout().setVisibility(View.VISIBLE);
        }
        fragment.getErrorLayout().setVisibility(View.GONE);
        Map<String, String> params = new HashMap<>();
        params.put("r", ApiRequestHelper.encode("index/get-pick-modules"));
        ApiClient
                .create("http://api.example/")
                .getPickModules(ApiRequestHelper.sign(params, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseHomePick>() {

                    @Override
                    public void onError(Throwable e) {
                        fragment.getLoadingLayout().setVisibility(View.GONE);
                        showError();
                        LogUtil.log("HomePickPresenter--->" + Log.getStackTraceString(e));
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(ResponseHomePick response) {
                        // Hidden on both paths here; the goods request that follows has no loading
                        // layout of its own.
                        fragment.getLoadingLayout().setVisibility(View.GONE);
                        if (response.getStatus() == 0 && response.getData() != null) {
                            ServerTimeUtil.saveServerTime(response.getTime() / 1000);
                            modules.clear();
                            modules.addAll(response.getData());
                            adapter.notifyDataSetChanged();
                            // A new page 1 makes the goods reply clear the old stream before
                            // adding, so a full reload replaces the old stream instead of
                            // extending it.
                            pageNumber = 1;
                            loadGoods();
                        } else {
                            showError();
                        }
                    }
                });
    }

    private void loadGoods() {
        Map<String, String> params = new HashMap<>();
        params.put("r", ApiRequestHelper.encode("index/get-pick-goods"));
        params.put("pageId", ApiRequestHelper.encode("" + pageNumber));
        params.put("pageSize", ApiRequestHelper.encode("" + PAGE_SIZE));
        ApiClient
                .create("http://api.example/")
                .getPickGoods(ApiRequestHelper.sign(params, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponsePickGoods>() {

                    @Override
                    public void onError(Throwable e) {
                        // A failed page leaves the goods as they were and pageNumber unchanged,
                        // and the footer goes back to the more text, so a later scroll asks for
                        // the same page again.
                        loadingMore = false;
                        adapter.setFooter(R.string.footer_more);
                        LogUtil.log("HomePickPresenter--->" + Log.getStackTraceString(e));
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(ResponsePickGoods response) {
                        loadingMore = false;
                        if (response.getStatus() == 0 && response.getData() != null) {
                            if (pageNumber == 1) {
                                goods.clear();
                            }
                            goods.addAll(response.getData().getLists());
                            totalCount = response.getData().getTotalCount();
                            pageNumber++;
                            adapter.notifyDataSetChanged();
                        }
                        // Set even when the status is not 0, from the counts as they stand: on a
                        // first failed load both are 0, so the footer reads no more.
                        adapter.setFooter(goods.size() < totalCount ? R.string.footer_more : R.string.footer_no_more);
                    }
                });
    }

    private void loadMore() {
        if (loadingMore) {
            return;
        }
        // Stops once all goods are in; before any goods reply both are 0, so nothing is requested
        // yet.
        if (goods.size() >= totalCount) {
            adapter.setFooter(R.string.footer_no_more);
            return;
        }
        loadingMore = true;
        adapter.setFooter(R.string.loading);
        loadGoods();
    }

    private void showError() {
        // Once modules are shown, a failed refresh leaves them in place without notice; only an
        // empty page gets the error block and the reload button.
        if (modules.isEmpty()) {
            fragment.getErrorLayout().setVisibility(View.VISIBLE);
            fragment.getErrorLayout().findViewById(R.id.btn_net_error_reload).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadData(70002);
                }
            });
        }
    }

    // Banner scrolled away: plain header, the fixed tab and the line of the pinned state.
    private void pinHeader(boolean pinned) {
        // Pinned shows BacNor, PickFixationBase1, PickFixationBase2 and SnapTop and hides
        // BacBanner and SnapBottom; unpinned reverses all six.
        IndexHomeNewFragment.getBacNor().setVisibility(pinned ? View.VISIBLE : View.GONE);
        IndexHomeNewFragment.getBacBanner().setVisibility(pinned ? View.GONE : View.VISIBLE);
        IndexHomeNewFragment.getPickFixationBase1().setVisibility(pinned ? View.VISIBLE : View.GONE);
        IndexHomeNewFragment.getPickFixationBase2().setVisibility(pinned ? View.VISIBLE : View.GONE);
        IndexHomeNewFragment.getSnapTop().setVisibility(pinned ? View.VISIBLE : View.GONE);
        IndexHomeNewFragment.getSnapBottom().setVisibility(pinned ? View.GONE : View.VISIBLE);
    }

    /**
     * The banner's colour of the moment (every frame of a swipe) tints the home header.
     */
    public void onBannerColorChanged(int argbColor) {
        // Only the banner background is tinted; the view shown while pinned is not touched here.
        IndexHomeNewFragment.getBacBanner().setBackgroundColor(argbColor);
    }

    /**
     * Starts or stops the banner's autoplay and the news flash.
     */
    public void setAutoPlay(boolean play) {
        // findViewById returns null when no attached child of the list carries the id, as before
        // the module has been laid out, so each step checks for null first.
        Banner banner = (Banner) fragment.getRecyclerView().findViewById(R.id.index_home_pick_modules_banner_fix);
        IndexHomeModuleNewsFlashView flash = (IndexHomeModuleNewsFlashView) fragment.getRecyclerView().findViewById(R.id.index_home_pick_modules_flash_view);
        if (banner != null) {
            if (play) {
                banner.startAutoPlay();
            } else {
                banner.stopAutoPlay();
            }
        }
        if (flash != null) {
            if (play) {
                flash.startFlipping();
            } else {
                flash.stopFlipping();
            }
        }
    }
}
