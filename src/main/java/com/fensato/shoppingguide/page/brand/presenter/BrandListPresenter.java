package com.fensato.shoppingguide.page.brand.presenter;

/**
 * A list of brand sales (the pick or one brand category).
 */
public interface BrandListPresenter {

    /**
     * Sets up the views of a new list.
     */
    void init();

    /**
     * Loads the first page: 70004 first load (loading view), 70002 retry, 70001 refresh.
     */
    void loadData(int loadType);

    /**
     * Stops the countdowns and drops the pending request when the list goes away.
     */
    void release();
}
