/*
 * Adapts GoodsListPresenterBase to one half-price round. request adds the API route and the
 * round's display label to the parameter map it is given, signs the map and returns the goods-list
 * Observable. Every other override returns a widget taken from the HalfFareListView, so the view
 * must have its widgets ready whenever these getters are called.
 */
package com.fensato.shoppingguide.page.mrbj.presenter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.fensato.shoppingguide.base.GoodsListPresenterBase;
import com.fensato.shoppingguide.model.response.ResponseNormGoodsList;
import com.fensato.shoppingguide.network.ApiClient;
import com.fensato.shoppingguide.network.ApiRequestHelper;
import com.fensato.shoppingguide.page.mrbj.HalfFareListView;

import rx.Observable;

import java.util.Map;

/**
 * Half-price goods of one round.
 */
public class HalfFareListPresenter extends GoodsListPresenterBase implements ListPresenter {

    /**
     * Set once in the constructor and never replaced. It supplies the host activity, the round
     * being listed and every widget the overrides below return.
     */
    private HalfFareListView view;

    public HalfFareListPresenter(HalfFareListView view) {
        super(view.getHostActivity(), false);
        this.view = view;
    }

    @Override
    protected Observable<ResponseNormGoodsList> request(Map<String, String> params) {
        // The map passed in is filled in place: the route goes under "r" and the round's display
        // text under "round", each encoded first.
        params.put("r", ApiRequestHelper.encode("half-price/get-goods-list"));
        params.put("round", ApiRequestHelper.encode(view.getRoundBean().getRound_show()));
        // sign is called only after both entries are put, so the map it receives already holds the
        // route and the round.
        return ApiClient.create("http://api.example/").getHalfFareGoodsList(ApiRequestHelper.sign(params, activity));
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
        return view.getSwipeLayout();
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
        return view.getEmptyBaseLayout();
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
