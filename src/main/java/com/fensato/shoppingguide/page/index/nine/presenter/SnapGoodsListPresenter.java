/*
 * Contract for the gather goods list: set up the grid, then load pages.
 */
package com.fensato.shoppingguide.page.index.nine.presenter;

public interface SnapGoodsListPresenter {

    void initRecyclerView();

    void loadGoodsList(int loadFrom);
}
