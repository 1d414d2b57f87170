/*
 * Typed answer of the order list request: the inherited status sits beside DataBean, a ListPage of
 * OrderBean read through getLists and getTotalCount.
 */
package com.fensato.shoppingguide.page.point.bean;

import com.fensato.shoppingguide.model.response.ApiResponse;
import com.fensato.shoppingguide.model.response.ListPage;

/**
 * A page of the user's orders: {"status":0,"data":{"lists":[...],"totalCount":n}}.
 */
public class ResponseOrderList extends ApiResponse<ResponseOrderList.DataBean> {

    public static class DataBean extends ListPage<OrderBean> {
    }
}
