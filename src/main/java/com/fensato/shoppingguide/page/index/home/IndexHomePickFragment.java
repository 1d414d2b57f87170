/*
 * The pick page of the home pager. It is built like the category pages, but with HomePickPresenter
 * and no pull to refresh. It inflates through inflateList, sets up the list, marks itself
 * prepared, and loads with 70004 once visible.
 */
package com.fensato.shoppingguide.page.index.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app1167212.R;
import com.fensato.shoppingguide.page.index.home.presenter.HomePickPresenter;

/**
 * Page 0 of the home pager: the pick page (modules, then the goods stream), loaded when first shown.
 */
public class IndexHomePickFragment extends HomeListFragment {

    private HomePickPresenter presenter;

    public static IndexHomePickFragment newInstance() {
        return new IndexHomePickFragment();
    }

    public HomePickPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        inflateList(inflater, container, R.layout.fragment_index_home_pick, R.id.recycler_index_home_pick);
    }

    @Override
    protected void initViews() {
        presenter.initList();
        // Marked prepared only after initList, so the first load cannot run before the list is set
        // up.
        isPrepared = true;
        lazyLoad();
    }

    @Override
    protected void firstLoad() {
        presenter.loadData(70004);
    }

    @Override
    public void initPresenter() {
        presenter = new HomePickPresenter(this);
    }
}
