/*
 * Loads the rush-buy rounds and turns them into the tab's pages. loadData shows the loading view,
 * signs a request for the "ddq/get-rounds" route, runs it off the main thread and handles the
 * reply on the main thread. A good reply goes to showRounds and a failure or bad status goes to
 * showError. showRounds stores the rounds, wires the round strip and a pager whose pages come from
 * createListFragment, then selects the running round. The error panel's reload button calls
 * loadData again, so this cycle can repeat any number of times.
 */
package com.fensato.shoppingguide.page.index.ddq.presenter;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.Log;
import android.view.View;

import com.fensato.shoppingguide.model.RushBuyRoundBean;
import com.fensato.shoppingguide.model.response.ResponseDdqRounds;
import com.fensato.shoppingguide.network.ApiClient;
import com.fensato.shoppingguide.network.ApiRequestHelper;
import com.fensato.shoppingguide.page.index.ddq.IndexDdqNewListFragment;
import com.fensato.shoppingguide.page.index.ddq.IndexDdqNewView;
import com.fensato.shoppingguide.util.ServerTimeUtil;
import com.fensato.shoppingguide.util.common.LogUtil;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The Ddq tab: asks for the rounds, fills the round strip and the pager with one list page per
 * round, and selects the current (running) round.
 */
public class IndexDdqPresenterImpl implements DdqPresenterContract {

    private IndexDdqNewView view;
    private Activity activity;
    /**
     * Starts empty and is replaced, not appended to, by each good reply; the pager adapter reads
     * this field on every call.
     */
    private List<RushBuyRoundBean> rounds = new ArrayList<>();

    public IndexDdqPresenterImpl(IndexDdqNewView view) {
        this.view = view;
        activity = view.getHostActivity();
    }

    /**
     * The list page of one round; the tab and DdqActivity differ only here.
     */
    protected Fragment createListFragment(RushBuyRoundBean round, int index) {
        // The pager's getItem calls this for each page it builds, passing the round and its index
        // in rounds.
        return IndexDdqNewListFragment.newInstance(round, index);
    }

    @Override
    public void loadData() {
        // Loading is shown and the error panel hidden before each request, so a reload from the
        // error panel swaps one for the other at once.
        view.getLinearLoading().setVisibility(View.VISIBLE);
        view.getLinearErrorReload().setVisibility(View.GONE);
        Map<String, String> params = new HashMap<>();
        params.put("r", ApiRequestHelper.encode("ddq/get-rounds"));
        ApiClient
                .create("http://api.example/")
                .getDdqRounds(ApiRequestHelper.sign(params, activity))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResponseDdqRounds>() {

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.log("IndexDdqPresenterImpl--->" + Log.getStackTraceString(e));
                        showError();
                    }

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(ResponseDdqRounds response) {
                        // Only status 0 with non-null data counts as good; anything else shows the
                        // same error panel as a failed request. An empty list still passes and
                        // builds an empty pager.
                        if (response.getStatus() == 0 && response.getData() != null) {
                            ServerTimeUtil.saveServerTime(response.getTime() / 1000);
                            showRounds(response.getData());
                        } else {
                            showError();
                        }
                    }
                });
    }

    private void showRounds(List<RushBuyRoundBean> data) {
        rounds = data;
        // The loop keeps the last round with status 1, so statuses [2,1,1,0] give 2. With none,
        // the index stays 0 and the first page is chosen.
        int current = 0;
        for (int i = 0; i < rounds.size(); i++) {
            if (rounds.get(i).getStatus() == 1) {
                current = i;
            }
        }
        view.getLinearLoading().setVisibility(View.GONE);
        view.getRelativeTabBac().setVisibility(View.VISIBLE);
        view.getRecIndicator().setRounds(rounds);
        view.getRecIndicator().bindViewPager(view.getViewpager());
        // A new adapter is made for each good reply.
        view.getViewpager().setAdapter(new FragmentStatePagerAdapter(view.getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return createListFragment(rounds.get(position), position);
            }

            @Override
            public int getCount() {
                return rounds.size();
            }
        });
        // Jumps to the running round without animation, and sets the strip to the same index
        // separately.
        view.getViewpager().setCurrentItem(current, false);
        view.getRecIndicator().setCurrentIndex(current);
    }

    private void showError() {
        view.getLinearLoading().setVisibility(View.GONE);
        view.getLinearErrorReload().setVisibility(View.VISIBLE);
        // Re-attached on each error; a tap runs the whole load again.
        view.getBtnErrorReload().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
    }
}
