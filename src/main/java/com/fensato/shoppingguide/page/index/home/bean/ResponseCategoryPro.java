/*
 * Maps the home category list response: the inherited wrapper carries status, time and a list of
 * DataBean, one per category with its id, title, picture and sub-classes. IndexHomePresenter
 * writes each DataBean into a Today_Classify row, turning the sub-class list back into a JSON
 * string.
 */
package com.fensato.shoppingguide.page.index.home.bean;

import com.fensato.shoppingguide.model.response.ApiResponse;

import java.util.List;

/**
 * The home categories: {"status":0,"time":<ms>,"data":[{"cid":1,"title":"…","app_pic":"…","subclass":[…]}]}.
 */
public class ResponseCategoryPro extends ApiResponse<List<ResponseCategoryPro.DataBean>> {

    public static class DataBean {

        private int cid;
        private String title;
        private String app_pic;
        private List<SubClassBean> subclass;

        public int getCid() {
            return cid;
        }

        public String getTitle() {
            return title;
        }

        public String getApp_pic() {
            return app_pic;
        }

        public List<SubClassBean> getSubclass() {
            return subclass;
        }

        /**
         * One sub-class entry: its name and picture, with a jump type and value; the whole list of
         * these is kept as one JSON string in the stored row.
         */
        public static class SubClassBean {

            private String name;
            private String pic;
            private int jump_type;
            private String jump_value;

            public String getName() {
                return name;
            }

            public String getPic() {
                return pic;
            }

            public int getJump_type() {
                return jump_type;
            }

            public String getJump_value() {
                return jump_value;
            }
        }
    }
}
