package com.fensato.shoppingguide.model.response;

import java.util.List;

/**
 * Tabs of a tabbed goods list: {"status":0,"time":<ms>,"data":{"tabs":[{"id","name","param"}]}}.
 */
public class ResponseTabList {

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

        private List<TabBean> tabs;

        public List<TabBean> getTabs() {
            return tabs;
        }
    }

    public static class TabBean {

        private int id;
        private String name;
        private String param;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getParam() {
            return param;
        }
    }
}
