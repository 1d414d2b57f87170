/*
 * Narrows the pick list to one brand category. It swaps the route for the brand-list route and
 * adds the category id taken from the view's page id. The paging it inherits does the rest.
 */
package com.fensato.shoppingguide.page.brand.presenter;

import com.fensato.shoppingguide.network.ApiRequestHelper;
import com.fensato.shoppingguide.page.brand.BrandListView;

import java.util.Map;

/**
 * The brand sales of one brand category (the list's page id).
 */
public class BrandCategoryListPresenter extends BrandPickListPresenterImpl {

    public BrandCategoryListPresenter(BrandListView view) {
        super(view);
    }

    @Override
    protected void putListParams(Map<String, String> params) {
        params.put("r", ApiRequestHelper.encode("brand/get-brand-list"));
        params.put("cid", ApiRequestHelper.encode("" + view.getPageId()));
    }
}
