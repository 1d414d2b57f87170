package com.fensato.shoppingguide.page.brand.presenter;

/**
 * The brand detail: the brand header and its goods.
 */
public interface BrandDetailPresenter {

    /**
     * Sets up the list and reads the brand id (extra "intent_param").
     */
    void init();

    /**
     * Loads the first page: 70004 first load (loading view), 70002 retry, 70001 refresh.
     */
    void loadData(int loadType);

    /**
     * Stops the countdowns and drops the pending request; call when the page closes.
     */
    void release();
}
