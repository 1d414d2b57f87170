/*
 * start shows the loading view, hides the error view and asks the server for the rounds on an IO
 * thread, then handles the answer on the main thread. A usable answer goes to showRounds.
 * showRounds builds one list fragment per round, titles each tab with the round's label, selects
 * the index the server gives and binds the tab strip. A failed call or an unusable answer goes to
 * showError, whose button calls start again, so a retry takes the same path from the beginning.
 */
package com.fensato.shoppingguide.page.mrbj.presenter;

import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;

import com.fensato.shoppingguide.adapter.TabFragmentPagerAdapter;
import com.fensato.shoppingguide.model.RushBuyRoundBean;
import com.fensato.shoppingguide.network.ApiClient;
import com.fensato.shoppingguide.network.ApiRequestHelper;
import com.fensato.shoppingguide.page.mrbj.HalfFareActivityViews;
import com.fensato.shoppingguide.page.mrbj.HalfFareNewGoodsListFragment;
import com.fensato.shoppingguide.page.mrbj.bean.ResponseHalfFareRounds;
import com.fensato.shoppingguide.util.common.LogUtil;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The day's half-price rounds from the server as tabs, one HalfFareNewGoodsListFragment per round,
 * the round on now selected; the error view reloads them.
 */
public class HalfFarePresenter {

    private HalfFareActivityViews view;

    public HalfFarePresenter(HalfFareActivityViews view) {
        this.view = view;
    }

    public void start() {
        // Resetting both views here lets a retry from the error screen switch back to the spinner.
        view.getLoadingLayout().setVisibility(View.VISIBLE);
        view.getErrorReloadLayout().setVisibility(View.GONE);
        Map<String, String> params = new HashMap<>();
        // The route is the only parameter; the request does not name a round or a date.
        params.put("r", ApiRequestHelper.encode("half-price/get-rounds"));
        ApiClient
                .create("http://api.example/")
                .getHalfFareRounds(ApiRequestHelper.sign(params, view.getBaseActivity()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseHalfFareRounds>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.log("HalfFarePresenter--->" + Log.getStackTraceString(e));
                        showError();
                    }

                    @Override
                    public void onNext(ResponseHalfFareRounds response) {
                        view.getLoadingLayout().setVisibility(View.GONE);
                        // A response counts as success only when status is 0 and data is non-null.
                        // For example, status 0 with null data still ends on the error view.
                        if (response.getStatus() == 0 && response.getData() != null) {
                            showRounds(response.getData());
                        } else {
                            showError();
                        }
                    }
                });
    }

    private void showRounds(ResponseHalfFareRounds.DataBean data) {
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        // Tab position i, fragment i and round i stay aligned because all three are built in the
        // same loop. An empty rounds list gives a pager with no pages.
        List<RushBuyRoundBean> rounds = data.getRounds();
        for (int i = 0; i < rounds.size(); i++) {
            // Each fragment gets its round and its position in the list; the third argument is
            // passed as null.
            fragments.add(HalfFareNewGoodsListFragment.newInstance(rounds.get(i), i, null));
            titles.add(rounds.get(i).getRound_show());
        }
        view.getViewPager().setAdapter(new TabFragmentPagerAdapter(
                view.getBaseActivity().getSupportFragmentManager(), fragments, titles));
        // current is a position in the rounds list, so a value of 2 selects the third round's tab.
        // The false argument makes the pager jump to it without scrolling.
        view.getViewPager().setCurrentItem(data.getCurrent(), false);
        // The tab strip is bound only after the adapter and the current item are set, so it reads
        // the finished titles and the selected page.
        view.getTabLayout().setViewPager(view.getViewPager());
    }

    private void showError() {
        view.getLoadingLayout().setVisibility(View.GONE);
        view.getErrorReloadLayout().setVisibility(View.VISIBLE);
        // The listener is set again on every error and replaces the previous one, so one click
        // runs one new start.
        view.getErrorReloadButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                start();
            }
        });
    }
}
