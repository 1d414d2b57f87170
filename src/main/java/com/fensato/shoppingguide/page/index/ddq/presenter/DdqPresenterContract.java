package com.fensato.shoppingguide.page.index.ddq.presenter;

/**
 * The rounds of the timed sale: the round strip over a pager of one goods list per round.
 */
public interface DdqPresenterContract {

    void loadData();
}
