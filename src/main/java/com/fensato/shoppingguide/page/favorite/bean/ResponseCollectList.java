/*
 * Reads the favourites list answer: ApiResponse supplies status, time and data, and DataBean holds
 * the list of favourites.
 */
package com.fensato.shoppingguide.page.favorite.bean;

import com.fensato.shoppingguide.model.response.ApiResponse;

import java.util.List;

/**
 * Answer of r=collect/get-collect-list: {"status":0,"time":<ms>,"data":{"lists":[...],"totalCount":n}}.
 */
public class ResponseCollectList extends ApiResponse<ResponseCollectList.DataBean> {

    public static class DataBean {

        private List<CollectGoodsBean> lists;

        public List<CollectGoodsBean> getLists() {
            return lists;
        }
    }
}
