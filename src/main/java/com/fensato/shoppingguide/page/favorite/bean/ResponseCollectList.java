package com.fensato.shoppingguide.page.favorite.bean;

import java.util.List;

/**
 * Answer of r=collect/get-collect-list: {"status":0,"time":<ms>,"data":{"lists":[...],"totalCount":n}}.
 */
public class ResponseCollectList {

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

        private List<CollectGoodsBean> lists;

        public List<CollectGoodsBean> getLists() {
            return lists;
        }
    }
}
