/*
 * Loads the snap-up ranking tabs once per start call and turns them into pages. A successful
 * answer builds one list fragment per tab, with its id, name and index, then binds the pager and
 * tab strip to them. A failed request or a non-zero status shows the error layout instead, whose
 * button calls start again for a fresh request.
 */
package com.fensato.shoppingguide.page.rank.presenter;

import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;

import com.fensato.shoppingguide.adapter.TabFragmentPagerAdapter;
import com.fensato.shoppingguide.model.response.ResponseTabList;
import com.fensato.shoppingguide.network.ApiClient;
import com.fensato.shoppingguide.network.ApiRequestHelper;
import com.fensato.shoppingguide.page.rank.SnapUpListFragment;
import com.fensato.shoppingguide.page.rank.SnapUpView;
import com.fensato.shoppingguide.util.common.LogUtil;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Snap-up ranking tabs from the server, one SnapUpListFragment per tab; the error view reloads them.
 */
public class SnapUpPresenterImpl implements SnapUpPresenter {

    private SnapUpView view;

    public SnapUpPresenterImpl(SnapUpView view) {
        this.view = view;
    }

    @Override
    public void start() {
        Map<String, String> params = new HashMap<>();
        params.put("r", ApiRequestHelper.encode("snap-up/get-tabs"));
        ApiClient
                .create("http://api.example/")
                .getSnapUpTabs(ApiRequestHelper.sign(params, view.getBaseActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseTabList>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.log("SnapUpPresenterImpl--->" + Log.getStackTraceString(e));
                        showError();
                    }

                    @Override
                    public void onNext(ResponseTabList response) {
                        // A non-zero status and a missing data body both count as failure, the
                        // same as a network error.
                        if (response.getStatus() == 0 && response.getData() != null) {
                            showTabs(response.getData().getTabs());
                        } else {
                            showError();
                        }
                    }
                });
    }

    private void showTabs(List<ResponseTabList.TabBean> tabs) {
        // Hidden on success, so a retry that works clears an earlier error.
        view.getErrorReloadLayout().setVisibility(View.GONE);
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.size(); i++) {
            ResponseTabList.TabBean tab = tabs.get(i);
            // Fragments and titles are built in step, so title i labels fragment i; i is also
            // passed to the fragment, and the last argument is null for every tab.
            fragments.add(SnapUpListFragment.newInstance(tab.getId(), tab.getName(), i, null));
            titles.add(tab.getName());
        }
        // A new adapter is built on each success, so a retry that works replaces the pages rather
        // than adding to them.
        view.getViewPager().setAdapter(new TabFragmentPagerAdapter(
                view.getBaseActivity().getSupportFragmentManager(), fragments, titles));
        // The tab strip is bound after the pager has its adapter, so it reads the pages just
        // built.
        view.getTabLayout().setViewPager(view.getViewPager());
    }

    private void showError() {
        view.getErrorReloadLayout().setVisibility(View.VISIBLE);
        // The listener is set again each time the error shows; the new one replaces the old, so
        // one click starts a single request.
        view.getErrorReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start();
            }
        });
    }
}
