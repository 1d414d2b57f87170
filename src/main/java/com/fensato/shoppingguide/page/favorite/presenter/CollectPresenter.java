package com.fensato.shoppingguide.page.favorite.presenter;

public interface CollectPresenter {

    /**
     * Creates the adapter, so it must run before handleEvent or any click.
     */
    void init();

    /**
     * 70002: first load or retry (loading view); 70001: refresh.
     */
    void handleEvent(int event);
}
