/*
 * Callbacks for showing loading, a page by index or the empty state, and for hiding loading.
 */
package com.fensato.shoppingguide.page.search.contract;

public interface SearchPageCallback {

    void showLoading();

    void showPage(int pageIndex);

    void hideLoading();

    void showEmpty();
}
