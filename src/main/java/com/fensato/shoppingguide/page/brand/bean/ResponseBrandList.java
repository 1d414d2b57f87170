/*
 * Gson model that ApiService.getBrandList returns for both of its routes: DataBean adds topBrands
 * beside the page of brands that ListPage carries.
 */
package com.fensato.shoppingguide.page.brand.bean;

import com.fensato.shoppingguide.model.response.ApiResponse;
import com.fensato.shoppingguide.model.response.ListPage;

import java.util.List;

/**
 * A page of brand sales: {"status":0,"time":<ms>,"data":{"topBrands":[...],"lists":[...],"totalCount":n}}.
 */
public class ResponseBrandList extends ApiResponse<ResponseBrandList.DataBean> {

    public static class DataBean extends ListPage<BrandBean> {

        /**
         * Null when the answer has no topBrands key.
         */
        private List<BrandBean> topBrands;

        public List<BrandBean> getTopBrands() {
            return topBrands;
        }
    }
}
