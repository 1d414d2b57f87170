/*
 * Fills one snap-up tab's ranked goods list by plugging this tab's views and request into
 * GoodsListPresenterBase. The base class calls request with a parameter map, and this class adds
 * the ranking route and the tab's page id before signing. The view accessors supply the list,
 * refresh layout, loading, error, empty, floating counter and back-to-top views the base class
 * works with. updatePosition hands a position straight to the base class.
 */
package com.fensato.shoppingguide.page.rank.presenter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.fensato.shoppingguide.base.GoodsListPresenterBase;
import com.fensato.shoppingguide.model.response.ResponseNormGoodsList;
import com.fensato.shoppingguide.network.ApiClient;
import com.fensato.shoppingguide.network.ApiRequestHelper;
import com.fensato.shoppingguide.page.rank.SnapUpListView;

import rx.Observable;

import java.util.Map;

/**
 * Ranked goods of one snap-up tab, best sellers first, each with its rank.
 */
public class SnapUpListPresenterImpl extends GoodsListPresenterBase implements SnapUpListPresenter {

    private SnapUpListView view;

    public SnapUpListPresenterImpl(SnapUpListView view) {
        // view is assigned only after the base constructor returns, so nothing reached during
        // super may use it yet.
        super(view.getHostActivity(), true);
        this.view = view;
    }

    @Override
    protected Observable<ResponseNormGoodsList> request(Map<String, String> params) {
        params.put("r", ApiRequestHelper.encode("snap-up/get-rank-list"));
        // id is the tab's page id, so each tab asks for its own ranking; the Observable is
        // returned without being subscribed, for the caller to run.
        params.put("id", ApiRequestHelper.encode("" + view.getPageId()));
        return ApiClient.create("http://api.example/").getSnapUpRankList(ApiRequestHelper.sign(params, activity));
    }

    @Override
    public void updatePosition(int position) {
        // The position goes to the base class unchanged, with no range check here.
        setCurrentPosition(position);
    }

    @Override
    protected RecyclerView recyclerView() {
        return view.getRecyclerView();
    }

    @Override
    protected LinearLayoutManager layoutManager() {
        return view.getLayoutManager();
    }

    @Override
    protected SwipeToLoadLayout swipeLayout() {
        return view.getRefreshLayout();
    }

    @Override
    protected View loadingView() {
        return view.getLoadingLayout();
    }

    @Override
    protected View errorView() {
        return view.getErrorReloadLayout();
    }

    @Override
    protected View reloadButton() {
        return view.getErrorReloadButton();
    }

    @Override
    protected View emptyView() {
        return view.getEmptyLayout();
    }

    @Override
    protected View floatBtnView() {
        return view.getFloatBtnLayout();
    }

    @Override
    protected View floatNumView() {
        return view.getFloatNumLayout();
    }

    @Override
    protected TextView currentNumView() {
        return view.getCurrentNumView();
    }

    @Override
    protected TextView totalNumView() {
        return view.getTotalNumView();
    }

    @Override
    protected View toTopView() {
        return view.getToTopLayout();
    }
}
