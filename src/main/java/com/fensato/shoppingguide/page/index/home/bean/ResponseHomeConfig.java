/*
 * Maps the home configuration response: one DataBean with the search word, two EntryBean blocks
 * and the app share settings. IndexHomePresenter requests it for two uses: one applies the search
 * word, strategy strip and App_Config, and another call applies only the float ad, ignoring the
 * rest.
 */
package com.fensato.shoppingguide.page.index.home.bean;

import com.fensato.shoppingguide.model.db.App_Config;
import com.fensato.shoppingguide.model.response.ApiResponse;
import com.fensato.shoppingguide.util.intent.global.bean.JumpBean;

/**
 * The home configuration: {"status":0,"time":<ms>,"data":{"search_word":"…","strategy":{"show":1,"jump":{…}},
 * "float_ad":{"show":1,"img":"…","jump":{…}},"app_config":{"app_url":"…","app_share_model":"…"}}}.
 */
public class ResponseHomeConfig extends ApiResponse<ResponseHomeConfig.DataBean> {

    public static class DataBean {

        private String search_word;
        private EntryBean strategy;
        private EntryBean float_ad;
        private App_Config app_config;

        public String getSearch_word() {
            return search_word;
        }

        public EntryBean getStrategy() {
            return strategy;
        }

        public EntryBean getFloat_ad() {
            return float_ad;
        }

        public App_Config getApp_config() {
            return app_config;
        }
    }

    /**
     * A home entry shown when show is 1: its picture (the float ad's) and its jump.
     */
    public static class EntryBean {

        /**
         * Only the value 1 shows the entry; 0, any other number or a missing field (left at 0)
         * hides it.
         */
        private int show;
        private String img;
        /**
         * Passed as is to JumpHelper with a source label when the entry's view is tapped.
         */
        private JumpBean jump;

        public int getShow() {
            return show;
        }

        public String getImg() {
            return img;
        }

        public JumpBean getJump() {
            return jump;
        }
    }
}
