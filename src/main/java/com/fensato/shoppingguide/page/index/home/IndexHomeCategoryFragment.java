package com.fensato.shoppingguide.page.index.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1167212.R;
import com.fensato.shoppingguide.page.index.home.presenter.HomeCategoryPresenter;
import com.fensato.shoppingguide.ui.fragment.base.BaseFragment;

/**
 * Pages 1..n of the home pager: one category (argument "cid", a stored Today_Classify row): its banner,
 * sub-categories, sort bar and goods; pull to refresh; loaded when first shown.
 */
public class IndexHomeCategoryFragment extends BaseFragment {

    private HomeCategoryPresenter presenter;
    private SwipeToLoadLayout swipeToLoadLayout;
    private RecyclerView recyclerView;
    private LinearLayout loadingLayout;
    private LinearLayout errorLayout;

    public static IndexHomeCategoryFragment newInstance(int cid) {
        Bundle bundle = new Bundle();
        bundle.putInt("cid", cid);
        IndexHomeCategoryFragment fragment = new IndexHomeCategoryFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public int getCid() {
        return getArguments().getInt("cid");
    }

    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return swipeToLoadLayout;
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
        rootView = inflater.inflate(R.layout.fragment_index_home_category, container, false);
        swipeToLoadLayout = (SwipeToLoadLayout) rootView.findViewById(R.id.swipeToLoadLayout);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.swipe_target);
        loadingLayout = (LinearLayout) rootView.findViewById(R.id.linear_loading);
        errorLayout = (LinearLayout) rootView.findViewById(R.id.linear_net_error_reload);
    }

    @Override
    protected void initViews() {
        presenter.initList();
        swipeToLoadLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.loadGoods(70001);
            }
        });
        isPrepared = true;
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        if (!isPrepared || !isVisible) {
            return;
        }
        isPrepared = false;
        presenter.loadGoods(70004);
    }

    @Override
    public void initPresenter() {
        presenter = new HomeCategoryPresenter(this);
    }

    @Override
    public void onNewIntent(Intent intent) {
    }
}
