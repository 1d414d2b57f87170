/*
 * Operations a list presenter exposes: set up, load by an int source code, and record a current
 * position.
 */
package com.fensato.shoppingguide.page.mrbj.presenter;

public interface ListPresenter {

    void init();

    void loadData(int loadFrom);

    void setCurrentPosition(int position);
}
