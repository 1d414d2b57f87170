package com.fensato.shoppingguide.page.index.home.bean;

import com.fensato.shoppingguide.model.response.ApiResponse;
import com.fensato.shoppingguide.model.response.ListPage;

/**
 * A page of the pick page's goods stream: {"status":0,"time":<ms>,"data":{"lists":[…],"totalCount":n}}.
 */
public class ResponsePickGoods extends ApiResponse<ResponsePickGoods.DataBean> {

    /**
     * Gives lists and totalCount. The presenter stops loading more once the goods it holds reach
     * totalCount.
     */
    public static class DataBean extends ListPage<MGoodsData> {
    }
}
