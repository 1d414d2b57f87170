/*
 * Contract for a message detail screen: prepare its web view, then load the message content.
 */
package com.fensato.shoppingguide.page.personal.msg.presenter;

public interface MsgDetailPresenter {

    void initWebView();

    void loadDetail();
}
