package com.fensato.shoppingguide.page.ddq.presenter;

import com.fensato.shoppingguide.page.index.ddq.IndexDdqNewListView;
import com.fensato.shoppingguide.page.index.ddq.presenter.IndexDdqListPresenterImpl;

/**
 * The goods list of a round in DdqActivity: the tab's list presenter; the page it drives brings
 * DdqActivity's float button and app bar, and its page source.
 */
public class DdqListPresenter extends IndexDdqListPresenterImpl {

    /**
     * Adds nothing to the tab's list presenter; the view passed in decides where it shows.
     */
    public DdqListPresenter(IndexDdqNewListView view) {
        super(view);
    }
}
