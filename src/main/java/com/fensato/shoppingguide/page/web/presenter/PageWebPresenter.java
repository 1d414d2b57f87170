/*
 * Contract for the presenter that WebViewSpecialActivity calls for the shareable web page.
 */
package com.fensato.shoppingguide.page.web.presenter;

public interface PageWebPresenter {

    void initView();

    void loadUrl();

    void showShareDialog();
}
