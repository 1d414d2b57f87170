/*
 * Personal centre actions: wire listeners, login state, user data and config modules.
 */
package com.fensato.shoppingguide.page.index.personal.presenter;

/**
 * 首页-个人中心-presenter
 */
public interface IndexPersonalCenterPresenter {

    void initPage();

    void refreshState();

    void refreshViews();

    void refreshModules();
}
