package com.fensato.shoppingguide.page.index.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dataoke.shoppingguide.app1167212.R;
import com.fensato.shoppingguide.page.index.home.presenter.HomePickPresenter;
import com.fensato.shoppingguide.ui.fragment.base.BaseFragment;

/**
 * Page 0 of the home pager: the pick page (modules, then the goods stream), loaded when first shown.
 */
public class IndexHomePickFragment extends BaseFragment {

    private HomePickPresenter presenter;
    private RecyclerView recyclerView;
    private LinearLayout loadingLayout;
    private LinearLayout errorLayout;

    public static IndexHomePickFragment newInstance() {
        return new IndexHomePickFragment();
    }

    public HomePickPresenter getPresenter() {
        return presenter;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public LinearLayout getLoadingLayout() {
        return loadingLayout;
    }

    public LinearLayout getErrorLayout() {
        return errorLayout;
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_home_pick, container, false);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recycler_index_home_pick);
        loadingLayout = (LinearLayout) rootView.findViewById(R.id.linear_loading);
        errorLayout = (LinearLayout) rootView.findViewById(R.id.linear_net_error_reload);
    }

    @Override
    protected void initViews() {
        presenter.initList();
        isPrepared = true;
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        if (!isPrepared || !isVisible) {
            return;
        }
        isPrepared = false;
        presenter.loadData(70004);
    }

    @Override
    public void initPresenter() {
        presenter = new HomePickPresenter(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
    }
}
