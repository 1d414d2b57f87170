/*
 * Fills in the base grid presenter for a gather's goods. The views come from a
 * GatherSnapGoodsView, and each page request adds the gather route and the tag taken from the host
 * activity's intent. The float button scrolls back to the top. The swipe-to-load layout's refresh
 * indicator stops whenever a first-page load ends, whether or not goods arrived.
 */
package com.fensato.shoppingguide.page.index.nine.presenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dataoke.shoppingguide.app1167212.R;
import com.fensato.shoppingguide.model.NormGoodsBean;
import com.fensato.shoppingguide.model.response.ResponseNormGoodsList;
import com.fensato.shoppingguide.network.ApiClient;
import com.fensato.shoppingguide.network.ApiRequestHelper;
import com.fensato.shoppingguide.page.index.nine.GatherSnapGoodsView;

import rx.Observable;

import java.util.List;
import java.util.Map;

/**
 * Goods of the gather named by the extra "intent_tag", a page at a time (both gather list activities).
 */
public class SnapGoodsListPresenterImpl extends NineGoodsListPresenterBase implements SnapGoodsListPresenter {

    private GatherSnapGoodsView view;
    private String tag;

    public SnapGoodsListPresenterImpl(GatherSnapGoodsView view) {
        super(view.getActivity());
        this.view = view;
        // super has already set activity, so its intent can be read here. The tag is read once;
        // when the extra is absent, "" + tag in request sends the text "null".
        tag = activity.getIntent().getStringExtra("intent_tag");
    }

    @Override
    public void initRecyclerView() {
        super.initRecyclerView();
        // Added after the base setup. A tap scrolls to the first item and hides the button, which
        // the next scroll's showFloatNum may show again.
        view.getFloatBtnLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.getRecyclerView().scrollToPosition(0);
                v.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected Observable<ResponseNormGoodsList> request(Map<String, String> params) {
        params.put("r", ApiRequestHelper.encode("nine/get-gather-goods"));
        params.put("tag", ApiRequestHelper.encode("" + tag));
        // The signed map, which already holds pageId and pageSize from the base, becomes the
        // gather goods call; threading and subscribing are left to the base.
        return ApiClient.create("http://api.example/").getGatherGoods(ApiRequestHelper.sign(params, activity));
    }

    @Override
    protected void onLoadStart(int loadFrom) {
        // Matches the base, which shows the loading view only when loadFrom is not 70001.
        if (loadFrom != 70001) {
            view.getLoadingMessageView().setText(R.string.loading);
        }
    }

    @Override
    protected void onLoaded(int loadFrom, List<NormGoodsBean> goods) {
        view.getSwipeToLoadLayout().setRefreshing(false);
    }

    @Override
    protected RecyclerView recyclerView() {
        return view.getRecyclerView();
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
    protected View floatBtnView() {
        return view.getFloatBtnLayout();
    }

    @Override
    protected View floatNumView() {
        return view.getFloatBtnNumLayout();
    }

    @Override
    protected View toTopView() {
        return view.getFloatBtnToTopLayout();
    }
}
