/*
 * Gson model of the tab answers that ApiService.getDiscountTabs and getSnapUpTabs return:
 * ApiResponse wraps DataBean, whose tabs list holds TabBean entries read only through getters.
 */
package com.fensato.shoppingguide.model.response;

import java.util.List;

/**
 * Tabs of a tabbed goods list: {"status":0,"time":<ms>,"data":{"tabs":[{"id","name","param"}]}}.
 */
public class ResponseTabList extends ApiResponse<ResponseTabList.DataBean> {

    public static class DataBean {

        /**
         * Stays null when the answer has no tabs key, since Gson leaves absent fields unset.
         */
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
