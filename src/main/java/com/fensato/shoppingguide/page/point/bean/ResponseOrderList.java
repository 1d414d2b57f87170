package com.fensato.shoppingguide.page.point.bean;

import java.util.List;

/**
 * A page of the user's orders: {"status":0,"data":{"lists":[...],"totalCount":n}}.
 */
public class ResponseOrderList {

    private int status;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<OrderBean> lists;
        private int totalCount;

        public List<OrderBean> getLists() {
            return lists;
        }

        public int getTotalCount() {
            return totalCount;
        }
    }
}
