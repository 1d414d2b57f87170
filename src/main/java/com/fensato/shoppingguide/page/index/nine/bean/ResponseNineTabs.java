package com.fensato.shoppingguide.page.index.nine.bean;

import java.util.List;

/**
 * The nine page's tabs and navigation strip: {"status":0,"time":<ms>,"data":{"tabs":[…],"navigation":[…]}}.
 */
public class ResponseNineTabs {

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

        private List<NineNewTabBean> tabs;
        private List<NineNavigationBean> navigation;

        public List<NineNavigationBean> getNavigation() {
            return navigation;
        }

        public List<NineNewTabBean> getTabs() {
            return tabs;
        }
    }
}
