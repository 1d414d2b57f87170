/*
 * A presenter with a single entry point, init, that starts its work.
 */
package com.fensato.shoppingguide.page.discount.presenter;

public interface ActivityPresenter {

    void init();
}
