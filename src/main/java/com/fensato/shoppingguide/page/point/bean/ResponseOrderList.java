package com.fensato.shoppingguide.page.point.bean;

import com.fensato.shoppingguide.model.response.ApiResponse;

import java.util.List;

/**
 * A page of the user's orders: {"status":0,"data":{"lists":[...],"totalCount":n}}.
 */
public class ResponseOrderList extends ApiResponse<ResponseOrderList.DataBean> {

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
