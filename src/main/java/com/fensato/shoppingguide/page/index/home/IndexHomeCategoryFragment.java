/*
 * One category page of the home pager. newInstance stores the category id as the "cid" argument,
 * and getCid reads it back. inflateView builds the list through the base class and finds the
 * pull-to-refresh layout. initViews uses the presenter made in initPresenter to set up the list
 * and the refresh, then marks the page prepared. The first load passes 70004 to loadGoods and a
 * pull passes 70001.
 */
package com.fensato.shoppingguide.page.index.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app1167212.R;
import com.fensato.shoppingguide.page.index.home.presenter.HomeCategoryPresenter;

/**
 * Pages 1..n of the home pager: one category (argument "cid", a stored Today_Classify row): its banner,
 * sub-categories, sort bar and goods; pull to refresh; loaded when first shown.
 */
public class IndexHomeCategoryFragment extends HomeListFragment {

    private HomeCategoryPresenter presenter;
    private SwipeToLoadLayout swipeToLoadLayout;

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

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflateList(inflater, container, R.layout.fragment_index_home_category, R.id.swipe_target);
        // Read from rootView, so it must come after inflateList has set that root.
        swipeToLoadLayout = (SwipeToLoadLayout) rootView.findViewById(R.id.swipeToLoadLayout);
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
        // If the page is already visible this loads now; otherwise the load waits for a later
        // lazyLoad call.
        lazyLoad();
    }

    @Override
    protected void firstLoad() {
        presenter.loadGoods(70004);
    }

    @Override
    public void initPresenter() {
        presenter = new HomeCategoryPresenter(this);
    }
}
