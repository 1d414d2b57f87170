/*
 * Contract for the snap-up page, whose start loads its tabs.
 */
package com.fensato.shoppingguide.page.rank.presenter;

public interface SnapUpPresenter {

    void start();
}
