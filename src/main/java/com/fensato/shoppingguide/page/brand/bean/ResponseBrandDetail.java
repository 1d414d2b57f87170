package com.fensato.shoppingguide.page.brand.bean;

import com.fensato.shoppingguide.model.response.ApiResponse;

import java.util.List;

/**
 * A brand and a page of its goods: {"status":0,"time":<ms>,"data":{"brand":{...},"lists":[...],"totalCount":n}}.
 */
public class ResponseBrandDetail extends ApiResponse<ResponseBrandDetail.DataBean> {

    public static class DataBean {

        private BrandBean brand;
        private List<BrandDetailGoodsJava> lists;
        private int totalCount;

        public BrandBean getBrand() {
            return brand;
        }

        public List<BrandDetailGoodsJava> getLists() {
            return lists;
        }

        public int getTotalCount() {
            return totalCount;
        }
    }
}
