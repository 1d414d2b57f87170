/*
 * The calls a nine tab's goods page makes on its presenter: list setup, goods loading and float
 * button state.
 */
package com.fensato.shoppingguide.page.index.nine.presenter;

public interface NewListPresenter {

    void refreshState(int position);

    void initRecyclerView();

    void loadGoodsList(int loadFrom);
}
