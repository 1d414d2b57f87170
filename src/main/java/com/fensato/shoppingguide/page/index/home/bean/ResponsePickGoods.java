package com.fensato.shoppingguide.page.index.home.bean;

import java.util.List;

/**
 * A page of the pick page's goods stream: {"status":0,"time":<ms>,"data":{"lists":[…],"totalCount":n}}.
 */
public class ResponsePickGoods {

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

        private List<MGoodsData> lists;
        private int totalCount;

        public List<MGoodsData> getLists() {
            return lists;
        }

        public int getTotalCount() {
            return totalCount;
        }
    }
}
