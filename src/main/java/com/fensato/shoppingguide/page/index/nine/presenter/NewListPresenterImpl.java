/*
 * Fills the base class's hooks for one nine tab: request adds the route and this tab's id and
 * signs the parameters, the view getters hand the base its list, loading, error and float views,
 * and onLoadStart and onLoaded switch the scroll view and empty layout around each load.
 * refreshState rebinds the float button, which the view exposes, to this page's list and the nine
 * fragment's app bar.
 */
package com.fensato.shoppingguide.page.index.nine.presenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dataoke.shoppingguide.app1167212.R;
import com.fensato.shoppingguide.model.NormGoodsBean;
import com.fensato.shoppingguide.model.response.ResponseNormGoodsList;
import com.fensato.shoppingguide.network.ApiClient;
import com.fensato.shoppingguide.network.ApiRequestHelper;
import com.fensato.shoppingguide.page.index.nine.IndexNineNewFragment;
import com.fensato.shoppingguide.page.index.nine.NewListView;

import rx.Observable;

import java.util.List;
import java.util.Map;

/**
 * Goods of one nine tab, a page at a time, with the nine tab's shared float button.
 */
public class NewListPresenterImpl extends NineGoodsListPresenterBase implements NewListPresenter {

    private NewListView view;

    public NewListPresenterImpl(NewListView view) {
        super(view.getHostActivity());
        this.view = view;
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
        // Shows the larger of the given position and one past the inherited lastVisiblePosition;
        // e.g. position 3 with lastVisiblePosition 9 shows 10.
        showFloatNum(Math.max(position, lastVisiblePosition + 1));
    }

    @Override
    protected Observable<ResponseNormGoodsList> request(Map<String, String> params) {
        params.put("r", ApiRequestHelper.encode("nine/get-goods-list"));
        // The id comes from this page's tab bean, so each page asks only for its own tab's goods.
        params.put("tab_id", ApiRequestHelper.encode("" + view.getTabBean().getId()));
        return ApiClient.create("http://api.example/").getNineGoods(ApiRequestHelper.sign(params, activity));
    }

    @Override
    protected void onLoadStart(int loadFrom) {
        // A refresh (70001) keeps the scroll view as it is while other loads show it; the empty
        // layout inside it is hidden on every load.
        if (loadFrom != 70001) {
            view.getScrollView().setVisibility(View.VISIBLE);
        }
        view.getScrollView().findViewById(R.id.relative_empty_base).setVisibility(View.GONE);
    }

    @Override
    protected void onLoaded(int loadFrom, List<NormGoodsBean> goods) {
        // Only the refresh path stops the nine fragment's shared swipe spinner.
        if (loadFrom == 70001) {
            IndexNineNewFragment.swipeToLoadLayout.setRefreshing(false);
        }
        // Null goods keeps the scroll view shown, an empty list shows the empty layout inside it,
        // and any goods hide the scroll view.
        if (goods == null) {
            view.getScrollView().setVisibility(View.VISIBLE);
        } else if (goods.isEmpty()) {
            view.getScrollView().findViewById(R.id.relative_empty_base).setVisibility(View.VISIBLE);
        } else {
            view.getScrollView().setVisibility(View.GONE);
        }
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
