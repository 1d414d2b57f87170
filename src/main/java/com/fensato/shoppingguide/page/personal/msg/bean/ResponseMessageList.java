package com.fensato.shoppingguide.page.personal.msg.bean;

import java.util.List;

/**
 * A page of messages: {"status":0,"time":<ms>,"data":{"lists":[...],"totalCount":n}}.
 */
public class ResponseMessageList {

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

        private List<MessageItemBean> lists;
        private int totalCount;

        public List<MessageItemBean> getLists() {
            return lists;
        }

        public int getTotalCount() {
            return totalCount;
        }
    }
}
