package com.fensato.shoppingguide.model.response;

import com.fensato.shoppingguide.model.NormGoodsBean;

import java.util.List;

/**
 * A page of goods: {"status":0,"time":<ms>,"data":{"lists":[...],"totalCount":n}}.
 */
public class ResponseNormGoodsList {

    private int status;
    private long time;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    public long getTime() {
        return time;
    }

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
