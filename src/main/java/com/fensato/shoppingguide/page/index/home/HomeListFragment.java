/*
 * Base for the home pager's list pages. A subclass inflates its layout through inflateList, marks
 * itself prepared in initViews and implements firstLoad. lazyLoad runs firstLoad only when the
 * page is both prepared and visible. It then clears the prepared flag, so later visibility changes
 * do not load again until the page is prepared anew.
 */
package com.fensato.shoppingguide.page.index.home;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dataoke.shoppingguide.app1167212.R;
import com.fensato.shoppingguide.ui.fragment.base.BaseFragment;

/**
 * A page of the home pager: its list with the loading and error views; the first load (70004) when first shown.
 */
public abstract class HomeListFragment extends BaseFragment {

    private RecyclerView recyclerView;
    private LinearLayout loadingLayout;
    private LinearLayout errorLayout;

    protected abstract void firstLoad();

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public LinearLayout getLoadingLayout() {
        return loadingLayout;
    }

    public LinearLayout getErrorLayout() {
        return errorLayout;
    }

    protected void inflateList(LayoutInflater inflater, ViewGroup container, int layoutId, int recyclerId) {
        // Sets the base class's rootView. Every layout passed here must contain linear_loading and
        // linear_net_error_reload, which are cast to LinearLayout.
        rootView = inflater.inflate(layoutId, container, false);
        recyclerView = (RecyclerView) rootView.findViewById(recyclerId);
        loadingLayout = (LinearLayout) rootView.findViewById(R.id.linear_loading);
        errorLayout = (LinearLayout) rootView.findViewById(R.id.linear_net_error_reload);
    }

    @Override
    protected void lazyLoad() {
        // If either flag is false, for example on a page built off screen, the load is left to a
        // later call.
        if (!isPrepared || !isVisible) {
            return;
        }
        isPrepared = false;
        firstLoad();
    }

    @Override
    public void onNewIntent(Intent intent) {
    }
}
