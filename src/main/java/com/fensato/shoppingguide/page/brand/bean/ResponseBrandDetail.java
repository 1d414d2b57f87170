/*
 * Gson model of the brand detail answer that ApiService.getBrandDetail returns: DataBean adds the
 * brand for the header to the page of goods that ListPage carries.
 */
package com.fensato.shoppingguide.page.brand.bean;

import com.fensato.shoppingguide.model.response.ApiResponse;
import com.fensato.shoppingguide.model.response.ListPage;

/**
 * A brand and a page of its goods: {"status":0,"time":<ms>,"data":{"brand":{...},"lists":[...],"totalCount":n}}.
 */
public class ResponseBrandDetail extends ApiResponse<ResponseBrandDetail.DataBean> {

    public static class DataBean extends ListPage<BrandDetailGoodsBean> {

        private BrandBean brand;

        public BrandBean getBrand() {
            return brand;
        }
    }
}
