package com.fensato.shoppingguide.model.response;

import com.fensato.shoppingguide.model.NormGoodsBean;

import java.util.List;

/**
 * A page of goods: {"status":0,"time":<ms>,"data":{"lists":[...],"totalCount":n}}.
 */
public class ResponseNormGoodsList extends ApiResponse<ResponseNormGoodsList.DataBean> {

    public static class DataBean {

        private List<NormGoodsBean> lists;
        private int totalCount;

        public List<NormGoodsBean> getLists() {
            return lists;
        }

        public int getTotalCount() {
            return totalCount;
        }
    }
}
