/*
 * Contract for a message list: prepare the RecyclerView, then reload from page one.
 */
package com.fensato.shoppingguide.page.personal.msg.presenter;

public interface MsgListPresenter {

    void setupRecycler();

    void reload(int loadFrom);
}
