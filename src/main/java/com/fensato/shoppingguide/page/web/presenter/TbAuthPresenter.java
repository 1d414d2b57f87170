/*
 * Contract for the authorisation page's presenter: set up the views, then load.
 */
package com.fensato.shoppingguide.page.web.presenter;

public interface TbAuthPresenter {

    void initView();

    void loadUrl();
}
