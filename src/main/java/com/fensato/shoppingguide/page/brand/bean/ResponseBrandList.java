package com.fensato.shoppingguide.page.brand.bean;

import com.fensato.shoppingguide.model.response.ApiResponse;

import java.util.List;

/**
 * A page of brand sales: {"status":0,"time":<ms>,"data":{"topBrands":[...],"lists":[...],"totalCount":n}}.
 */
public class ResponseBrandList extends ApiResponse<ResponseBrandList.DataBean> {

    public static class DataBean {

        private List<BrandBean> topBrands;
        private List<BrandBean> lists;
        private int totalCount;

        public List<BrandBean> getTopBrands() {
            return topBrands;
        }

        public List<BrandBean> getLists() {
            return lists;
        }

        public int getTotalCount() {
            return totalCount;
        }
    }
}
