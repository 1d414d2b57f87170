/*
 * Sets the hub title, then fetches the brand tabs on an IO thread and handles the answer on the
 * main thread. A status of 0 with data builds the pager; any other status, missing data or a
 * failed request shows the error layout, whose button calls loadData again. Page 0 is a
 * BrandPickListFragment and every later page a BrandCategoryListFragment, each given the tab's id,
 * name, index, pic and null.
 */
package com.fensato.shoppingguide.page.brand.presenter;

import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;

import com.fensato.shoppingguide.adapter.TabFragmentPagerAdapter;
import com.fensato.shoppingguide.network.ApiClient;
import com.fensato.shoppingguide.network.ApiRequestHelper;
import com.fensato.shoppingguide.page.brand.BrandCategoryListFragment;
import com.fensato.shoppingguide.page.brand.BrandPageView;
import com.fensato.shoppingguide.page.brand.BrandPickListFragment;
import com.fensato.shoppingguide.page.brand.bean.ResponseBrandTabs;
import com.fensato.shoppingguide.util.common.LogUtil;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows the hub's title (extra "intent_title") and loads its tabs: the pick list first, then one
 * list per brand category, in the pager under the tab layout.
 */
public class BrandActivityPresenter implements BrandPresenter {

    private BrandPageView view;

    public BrandActivityPresenter(BrandPageView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
        // Read on every call, so a retry sets the same title again.
        view.getTitleView().setText(view.getBaseActivity().getIntent().getStringExtra("intent_title"));
        Map<String, String> params = new HashMap<>();
        // The route goes in "r"; encode passes it unchanged and Retrofit URL-encodes the map.
        params.put("r", ApiRequestHelper.encode("brand/get-brand-tabs"));
        // ApiClient caches one service per base URL, so retries reuse it; the api.base.url
        // property can replace the host.
        ApiClient
                .create("http://api.example/")
                .getBrandTabs(ApiRequestHelper.sign(params, view.getBaseActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseBrandTabs>() {

                    @Override
                    public void onError(Throwable e) {
                        // Logs the full stack trace before the error layout appears.
                        LogUtil.log("BrandActivityPresenter--->" + Log.getStackTraceString(e));
                        showError();
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onNext(ResponseBrandTabs response) {
                        // Both tests must pass; a failing status or missing data also shows the
                        // error layout.
                        if (response.getStatus() == 0 && response.getData() != null) {
                            showTabs(response.getData().getTabs());
                        } else {
                            showError();
                        }
                    }
                });
    }

    private void showTabs(List<ResponseBrandTabs.TabBean> tabs) {
        // Hides an error layout that an earlier failed attempt may have left visible.
        view.getErrorReloadLayout().setVisibility(View.GONE);
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        // Titles and fragments grow in step, so tab i labels page i: tabs [Pick, Women, Men] give
        // a pick list at 0 and category lists at 1 and 2.
        for (int i = 0; i < tabs.size(); i++) {
            ResponseBrandTabs.TabBean tab = tabs.get(i);
            titles.add(tab.getName());
            if (i == 0) {
                fragments.add(BrandPickListFragment.newInstance(tab.getId(), tab.getName(), i, tab.getPic(), null));
            } else {
                fragments.add(BrandCategoryListFragment.newInstance(tab.getId(), tab.getName(), i, tab.getPic(), null));
            }
        }
        // Each success installs a new adapter, replacing the previous pages.
        view.getViewPager().setAdapter(new TabFragmentPagerAdapter(
                view.getBaseActivity().getSupportFragmentManager(), fragments, titles));
        // Linked after setAdapter, so the tab strip binds to a pager that already has its pages.
        view.getTabLayout().setViewPager(view.getViewPager());
    }

    private void showError() {
        view.getErrorReloadLayout().setVisibility(View.VISIBLE);
        // Reset on each failure; the layout stays visible during the retry until showTabs hides
        // it.
        view.getErrorReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
    }
}
