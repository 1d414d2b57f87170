/*
 * Reuses the tab's round presenter but builds DdqActivity's list pages, each with the same
 * PageFromStat tagged "Ddq".
 */
package com.fensato.shoppingguide.page.ddq.presenter;

import android.support.v4.app.Fragment;

import com.fensato.shoppingguide.model.RushBuyRoundBean;
import com.fensato.shoppingguide.page.ddq.DdqListFragment;
import com.fensato.shoppingguide.page.index.ddq.IndexDdqNewView;
import com.fensato.shoppingguide.page.index.ddq.presenter.IndexDdqPresenterImpl;
import com.fensato.shoppingguide.util.stat.page.bean.PageFromStat;

/**
 * DdqActivity's rounds: the tab's presenter, with DdqActivity's list pages.
 */
public class DdqPresenter extends IndexDdqPresenterImpl {

    /**
     * This one instance is passed to every list page this presenter creates.
     */
    private PageFromStat pageFromStat = new PageFromStat();

    public DdqPresenter(IndexDdqNewView view) {
        super(view);
        pageFromStat.setEventName("Ddq");
    }

    @Override
    protected Fragment createListFragment(RushBuyRoundBean round, int index) {
        return DdqListFragment.newInstance(round, index, pageFromStat);
    }
}
