/*
 * Gson model of the hub's tabs that BrandActivityPresenter reads: each TabBean becomes one pager
 * page, its name the tab title, and its id and pic go to that page's fragment.
 */
package com.fensato.shoppingguide.page.brand.bean;

import com.fensato.shoppingguide.model.response.ApiResponse;

import java.util.List;

/**
 * The tabs of the brand hub: {"status":0,"time":<ms>,"data":{"tabs":[{"id","name","pic"}]}}; the
 * first tab is the pick.
 */
public class ResponseBrandTabs extends ApiResponse<ResponseBrandTabs.DataBean> {

    public static class DataBean {

        private List<TabBean> tabs;

        public List<TabBean> getTabs() {
            return tabs;
        }
    }

    public static class TabBean {

        /**
         * Passed to each list fragment as an int.
         */
        private int id;
        private String name;
        private String pic;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }
    }
}
