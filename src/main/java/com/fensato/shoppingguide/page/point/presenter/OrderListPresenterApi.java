package com.fensato.shoppingguide.page.point.presenter;

/**
 * 我的订单-presenter: init sets the list up, loadData loads it (70004 first load, 70002 retry, 70001 refresh).
 */
public interface OrderListPresenterApi {

    void init();

    /**
     * loadType is one of the three values named above.
     */
    void loadData(int loadType);
}
