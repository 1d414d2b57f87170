/*
 * Loads the goods of one discount tab through the shared goods-list base class. The base class
 * calls request with a parameter map, and this presenter adds the route, the tab id and the range
 * param read from the view, then asks the discount goods-list endpoint. The other overrides give
 * the base class the list, its layout manager and swipe layout, and the loading, error, empty and
 * float-button views, all read from the DiscountListView passed to the constructor. init, loadData
 * and setCurrentPosition of the contract are not declared here, so this concrete class inherits
 * them from the base class.
 */
package com.fensato.shoppingguide.page.discount.presenter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1167212.R;
import com.fensato.shoppingguide.base.GoodsListPresenterBase;
import com.fensato.shoppingguide.model.response.ResponseNormGoodsList;
import com.fensato.shoppingguide.network.ApiClient;
import com.fensato.shoppingguide.network.ApiRequestHelper;
import com.fensato.shoppingguide.page.discount.DiscountListView;

import rx.Observable;

import java.util.Map;

/**
 * Goods of one discount tab (its id and discount range param).
 */
public class DiscountListPresenter extends GoodsListPresenterBase implements DiscountListPresenterContract {

    /**
     * Each getter below is called on this view every time it is used, so the presenter never keeps
     * the views themselves.
     */
    private DiscountListView view;

    public DiscountListPresenter(DiscountListView view) {
        // The base class gets the host activity here; request uses it later as the inherited
        // activity field when signing.
        super(view.getHostActivity(), false);
        this.view = view;
    }

    @Override
    protected Observable<ResponseNormGoodsList> request(Map<String, String> params) {
        params.put("r", ApiRequestHelper.encode("discount/get-goods-list"));
        // The int page id becomes a string through concatenation with an empty string before it is
        // encoded, as every value in the map is.
        params.put("id", ApiRequestHelper.encode("" + view.getPageId()));
        params.put("param", ApiRequestHelper.encode(view.getPageParam()));
        // The filled map goes through ApiRequestHelper.sign with the activity, and the result
        // becomes the body of the discount goods-list call.
        return ApiClient.create("http://api.example/").getDiscountGoodsList(ApiRequestHelper.sign(params, activity));
    }

    @Override
    public void setUserVisible(boolean userVisible) {
        // This only stores the flag in the inherited field; nothing here reacts to the change.
        this.userVisible = userVisible;
    }

    @Override
    protected RecyclerView recyclerView() {
        return view.getRecyclerGoodsList();
    }

    @Override
    protected LinearLayoutManager layoutManager() {
        return view.getLayoutManager();
    }

    @Override
    protected SwipeToLoadLayout swipeLayout() {
        return view.getSwipeToLoadLayout();
    }

    @Override
    protected View loadingView() {
        return view.getLinearLoading();
    }

    @Override
    protected View errorView() {
        return view.getLinearErrorReload();
    }

    @Override
    protected View reloadButton() {
        return view.getBtnErrorReload();
    }

    @Override
    protected View emptyView() {
        return view.getRelativeEmptyBase();
    }

    @Override
    protected View floatBtnView() {
        return view.getFloatBtnRelative();
    }

    @Override
    protected View floatNumView() {
        return view.getFloatBtnNumLayout();
    }

    @Override
    protected TextView currentNumView() {
        // Both number views are looked up by id inside the float number layout on every call, not
        // stored.
        return (TextView) view.getFloatBtnNumLayout().findViewById(R.id.tv_float_btn_num_current);
    }

    @Override
    protected TextView totalNumView() {
        return (TextView) view.getFloatBtnNumLayout().findViewById(R.id.tv_float_btn_num_total);
    }

    @Override
    protected View toTopView() {
        return view.getFloatBtnToTopLayout();
    }
}
