/*
 * Declares what a discount goods list offers its screen: setup, loading, position and visibility.
 */
package com.fensato.shoppingguide.page.discount.presenter;

public interface DiscountListPresenterContract {

    void init();

    void loadData(int loadFrom);

    void setCurrentPosition(int position);

    void setUserVisible(boolean userVisible);
}
