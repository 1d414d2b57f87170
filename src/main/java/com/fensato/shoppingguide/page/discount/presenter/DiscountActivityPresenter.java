/*
 * Fetches the discount tabs and turns them into pages. init signs a request for the tab list, and
 * a good answer goes to showTabs, which builds one list page and one title per tab and binds the
 * pager to the tab strip. A failed call or a bad answer goes to showError, whose reload button
 * calls init again, so each retry is a full new request.
 */
package com.fensato.shoppingguide.page.discount.presenter;

import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;

import com.fensato.shoppingguide.adapter.TabFragmentPagerAdapter;
import com.fensato.shoppingguide.model.response.ResponseTabList;
import com.fensato.shoppingguide.network.ApiClient;
import com.fensato.shoppingguide.network.ApiRequestHelper;
import com.fensato.shoppingguide.page.discount.DiscountListFragment;
import com.fensato.shoppingguide.page.discount.DiscountView;
import com.fensato.shoppingguide.util.common.LogUtil;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Discount tabs from the server, one DiscountListFragment per tab; the error view reloads them.
 */
public class DiscountActivityPresenter implements ActivityPresenter {

    private DiscountView view;

    public DiscountActivityPresenter(DiscountView view) {
        this.view = view;
    }

    /**
     * Runs once from the screen and again on each reload click, sending a fresh tab request each
     * time.
     */
    @Override
    public void init() {
        Map<String, String> params = new HashMap<>();
        params.put("r", ApiRequestHelper.encode("discount/get-tabs"));
        ApiClient
                .create("http://api.example/")
                .getDiscountTabs(ApiRequestHelper.sign(params, view.getBaseActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseTabList>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.log("DiscountActivityPresenter--->" + Log.getStackTraceString(e));
                        showError();
                    }

                    @Override
                    public void onNext(ResponseTabList response) {
                        // Only status 0 with data counts as success; anything else, like a failed
                        // call, shows the error view.
                        if (response.getStatus() == 0 && response.getData() != null) {
                            showTabs(response.getData().getTabs());
                        } else {
                            showError();
                        }
                    }
                });
    }

    private void showTabs(List<ResponseTabList.TabBean> tabs) {
        view.getLinearErrorReload().setVisibility(View.GONE);
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        // Each tab's position is passed as its index, so tabs A and B give pages with index 0 and
        // 1 and titles in the same order.
        for (int i = 0; i < tabs.size(); i++) {
            ResponseTabList.TabBean tab = tabs.get(i);
            fragments.add(DiscountListFragment.newInstance(tab.getId(), tab.getName(), i, tab.getParam(), null));
            titles.add(tab.getName());
        }
        // The adapter uses the activity's support fragment manager, and the tab strip is bound
        // only after the pager has its adapter.
        view.getViewPager().setAdapter(new TabFragmentPagerAdapter(
                view.getBaseActivity().getSupportFragmentManager(), fragments, titles));
        view.getTabLayout().setViewPager(view.getViewPager());
    }

    private void showError() {
        view.getLinearErrorReload().setVisibility(View.VISIBLE);
        // The listener is set again on each failure. The error view stays until a later success
        // hides it in showTabs.
        view.getBtnErrorReload().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                init();
            }
        });
    }
}
