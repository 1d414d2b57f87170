package com.fensato.shoppingguide.page.brand.presenter;

/**
 * The brand hub: its tabs.
 */
public interface BrandPresenter {

    /**
     * Loads the tabs of the brand hub.
     */
    void loadData();
}
