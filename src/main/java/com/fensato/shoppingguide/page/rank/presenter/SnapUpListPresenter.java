/*
 * Contract for one snap-up list: set it up, load it, and move to a position.
 */
package com.fensato.shoppingguide.page.rank.presenter;

public interface SnapUpListPresenter {

    void init();

    void loadData(int loadFrom);

    void updatePosition(int position);
}
