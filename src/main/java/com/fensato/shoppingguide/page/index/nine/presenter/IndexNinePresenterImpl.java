/*
 * Drives the nine tab: loadData and refresh both request the tab list, and a successful reply
 * saves the server time, fills the navigation strip and, the first time, builds a pager with one
 * NineNewListFragment per tab; later successes only refresh the visible page's goods. Failures
 * hide loading and show the error layout with a reload button, except a refresh once pages exist.
 * loadJumpPage can come before the tabs: it keeps its target in jumpUrl, and showData applies it
 * once the pager is built.
 */
package com.fensato.shoppingguide.page.index.nine.presenter;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.fensato.shoppingguide.network.ApiClient;
import com.fensato.shoppingguide.network.ApiRequestHelper;
import com.fensato.shoppingguide.page.index.nine.IndexNineView;
import com.fensato.shoppingguide.page.index.nine.NineNewListFragment;
import com.fensato.shoppingguide.page.index.nine.adapter.NineNavigationAdapter;
import com.fensato.shoppingguide.page.index.nine.bean.NineNewTabBean;
import com.fensato.shoppingguide.page.index.nine.bean.ResponseNineTabs;
import com.fensato.shoppingguide.util.ServerTimeUtil;
import com.fensato.shoppingguide.util.common.LogUtil;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The nine tab: its navigation strip and one goods page per server tab.
 */
public class IndexNinePresenterImpl {

    private IndexNineView view;
    private Activity activity;
    private NinePagerAdapter pagerAdapter;
    /**
     * Pending target of loadJumpPage; stays set only while no pager exists and is cleared once a
     * page is selected.
     */
    private String jumpUrl;

    public IndexNinePresenterImpl(IndexNineView view) {
        this.view = view;
        activity = view.getHostActivity();
    }

    /**
     * loadFrom is passed on only so showError can tell a refresh (70001, as refresh passes) from
     * other loads.
     */
    public void loadData(int loadFrom) {
        view.getLoadingLayout().setVisibility(View.VISIBLE);
        view.getNetErrorLayout().setVisibility(View.GONE);
        requestTabs(loadFrom);
    }

    /**
     * Unlike loadData it leaves the loading and error layouts as they are, so the swipe layout's
     * own indicator is what shows.
     */
    public void refresh() {
        requestTabs(70001);
    }

    /**
     * Selects the tab whose title or id is url (the first tab when none is), once the tabs are there.
     */
    public void loadJumpPage(String url) {
        // Stored before the check so a call made before the tabs arrive is replayed by showData.
        jumpUrl = url;
        if (pagerAdapter == null) {
            return;
        }
        // With no match the first tab stays selected; the loop does not break, so the last match
        // wins, e.g. url "3" with tab ids 1, 3, 5 selects index 1.
        int page = 0;
        for (int i = 0; i < pagerAdapter.tabs.size(); i++) {
            NineNewTabBean tab = pagerAdapter.tabs.get(i);
            // url must not be null; it is compared with each title and with the id as text, so a
            // tab with id 12 matches "12".
            if (url.equals(tab.getTitle()) || url.equals("" + tab.getId())) {
                page = i;
            }
        }
        view.getViewPager().setCurrentItem(page);
        view.getAppBarLayout().setExpanded(true);
        // Cleared so a later reply's showData does not jump again.
        jumpUrl = null;
    }

    private void requestTabs(final int loadFrom) {
        Map<String, String> params = new HashMap<>();
        params.put("r", ApiRequestHelper.encode("nine/get-nine-tabs"));
        // Network work runs on the io scheduler and the callbacks on the main thread, where they
        // change views.
        ApiClient
                .create("http://api.example/")
                .getNineTabs(ApiRequestHelper.sign(params, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseNineTabs>() {

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.log("IndexNinePresenterImpl--->" + Log.getStackTraceString(e));
                        showError(loadFrom);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(ResponseNineTabs response) {
                        // Only status 0 with data counts as success; anything else takes the same
                        // path as a network error.
                        if (response.getStatus() == 0 && response.getData() != null) {
                            // The reply time is in milliseconds and is saved in seconds, e.g.
                            // 5,000 becomes 5.
                            ServerTimeUtil.saveServerTime(response.getTime() / 1000);
                            showData(response.getData());
                        } else {
                            showError(loadFrom);
                        }
                    }
                });
    }

    private void showData(ResponseNineTabs.DataBean data) {
        view.getLoadingLayout().setVisibility(View.GONE);
        view.getNetErrorLayout().setVisibility(View.GONE);
        // The layout manager is set once and kept; the navigation adapter is replaced on every
        // successful reply.
        if (view.getRecyclerView().getLayoutManager() == null) {
            view.getRecyclerView().setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        }
        view.getRecyclerView().setAdapter(new NineNavigationAdapter(activity, data.getNavigation()));
        // With a pager whose visible page is instantiated, only that page refreshes its goods and
        // the method returns, so this reply's tabs are not applied and the steps below, including
        // setRefreshing(false) and the jump replay, are skipped; if that page is not instantiated,
        // a new pager adapter is built.
        NineNewListFragment page = pagerAdapter == null ? null : pagerAdapter.pages.get(view.getViewPager().getCurrentItem());
        if (page != null) {
            page.refreshGoods();
            return;
        }
        pagerAdapter = new NinePagerAdapter(view.getChildManager(), data.getTabs());
        view.getViewPager().setAdapter(pagerAdapter);
        view.getTabLayout().setViewPager(view.getViewPager());
        view.getIndicatorBase().setVisibility(View.VISIBLE);
        view.getSwipeToLoadLayout().setRefreshing(false);
        // Replays a jump asked for before the tabs were there.
        if (jumpUrl != null) {
            loadJumpPage(jumpUrl);
        }
    }

    private void showError(int loadFrom) {
        view.getLoadingLayout().setVisibility(View.GONE);
        view.getSwipeToLoadLayout().setRefreshing(false);
        // A failed refresh with pages already built keeps the shown content and no error layout.
        if (loadFrom == 70001 && pagerAdapter != null) {
            return;
        }
        view.getNetErrorLayout().setVisibility(View.VISIBLE);
        view.getReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reload passes 70002, so a failure after it always shows the error layout
                // again.
                loadData(70002);
            }
        });
    }

    /**
     * Pager adapter that records created fragments by position so the presenter can reach the
     * visible page.
     */
    private static class NinePagerAdapter extends FragmentStatePagerAdapter {

        private final List<NineNewTabBean> tabs;
        /**
         * Holds only positions now instantiated: instantiateItem adds and destroyItem removes, so
         * get returns null for a page the pager has released.
         */
        private final SparseArray<NineNewListFragment> pages = new SparseArray<>();

        NinePagerAdapter(FragmentManager fm, List<NineNewTabBean> tabs) {
            super(fm);
            this.tabs = tabs;
        }

        @Override
        public Fragment getItem(int position) {
            return NineNewListFragment.newInstance(tabs.get(position), position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // FragmentStatePagerAdapter may return a restored fragment without calling getItem, so
            // recording here covers both new and restored pages.
            NineNewListFragment page = (NineNewListFragment) super.instantiateItem(container, position);
            pages.put(position, page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            pages.remove(position);
            super.destroyItem(container, position, object);
        }

        @Override
        public int getCount() {
            return tabs.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabs.get(position).getTitle();
        }
    }
}
