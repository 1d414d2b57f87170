/*
 * Typed reply of the nine tabs request: ApiResponse carries status, time and data, and DataBean
 * splits the data into the tab list that builds the pages and the navigation list that fills the
 * strip.
 */
package com.fensato.shoppingguide.page.index.nine.bean;

import com.fensato.shoppingguide.model.response.ApiResponse;

import java.util.List;

/**
 * The nine page's tabs and navigation strip: {"status":0,"time":<ms>,"data":{"tabs":[…],"navigation":[…]}}.
 */
public class ResponseNineTabs extends ApiResponse<ResponseNineTabs.DataBean> {

    public static class DataBean {

        /**
         * Read by IndexNinePresenterImpl.showData: tabs become pager pages, navigation goes to
         * NineNavigationAdapter.
         */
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
