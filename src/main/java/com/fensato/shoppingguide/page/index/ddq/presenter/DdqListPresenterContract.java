package com.fensato.shoppingguide.page.index.ddq.presenter;

/**
 * The goods list of one round.
 */
public interface DdqListPresenterContract {

    void updateCurrentPosition(int position);

    void initGoodsList();

    /**
     * 70004 shows the loading layout; other values don't.
     */
    void loadGoods(int loadFrom);
}
