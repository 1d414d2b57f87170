package com.fensato.shoppingguide.page.brand.bean;

import java.util.List;

/**
 * A page of brand sales: {"status":0,"time":<ms>,"data":{"topBrands":[...],"lists":[...],"totalCount":n}}.
 */
public class ResponseBrandList {

    private int status;
    private long time;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public long getTime() {
        return time;
    }

    public DataBean getData() {
        return data;
    }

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
