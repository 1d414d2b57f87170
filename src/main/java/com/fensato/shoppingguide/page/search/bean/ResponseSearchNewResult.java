/*
 * Carries one search response: a status, a cac_id string, the paging numbers total, page and size,
 * and a SearchData payload. The payload holds filter values, a brand entry, the result goods list,
 * and help-tao and recommend parts of the same types that the search view holders read from
 * SearchItemModel. Every field is a plain value behind a getter and setter with no checks, so
 * unset int fields read 0 and unset object fields read null.
 */
package com.fensato.shoppingguide.page.search.bean;

import com.fensato.shoppingguide.page.search.model.SearchHelpTaoInfo;
import com.fensato.shoppingguide.page.search.model.SearchRecommendSource;

import java.util.List;

public class ResponseSearchNewResult {


    private int status;
    private String cac_id;
    private int total;
    private int page;
    private int size;
    /**
     * Null until set, so code reading the payload's parts must handle a missing payload first.
     */
    private SearchData data;

    public String getCac_id() {
        return cac_id;
    }

    public SearchData getData() {
        return data;
    }

    public int getPage() {
        return page;
    }

    public int getSize() {
        return size;
    }

    public int getStatus() {
        return status;
    }

    public int getTotal() {
        return total;
    }

    public void setCac_id(String cac_id) {
        this.cac_id = cac_id;
    }

    public void setData(SearchData data) {
        this.data = data;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * A non-static inner class, so each instance is tied to an enclosing ResponseSearchNewResult
     * and cannot be created without one.
     */
    public class SearchData {

        private int filter_activity;
        private int filter_coupon;
        private SearchResultBrandBean brand_entrance;
        private int type;
        private List<SearchResultGoodsBean> list;
        private String filter_activity_name;
        private SearchHelpTaoInfo help_tao;
        private SearchRecommendSource recommend;

        public SearchResultBrandBean getBrand_entrance() {
            return brand_entrance;
        }

        public int getFilter_activity() {
            return filter_activity;
        }

        public String getFilter_activity_name() {
            return filter_activity_name;
        }

        public int getFilter_coupon() {
            return filter_coupon;
        }

        /**
         * Returns the stored list itself, so changes a caller makes to it show up in this payload.
         */
        public List<SearchResultGoodsBean> getList() {
            return list;
        }

        public int getType() {
            return type;
        }

        public void setBrand_entrance(SearchResultBrandBean brand_entrance) {
            this.brand_entrance = brand_entrance;
        }

        public void setFilter_activity(int filter_activity) {
            this.filter_activity = filter_activity;
        }

        public void setFilter_activity_name(String filter_activity_name) {
            this.filter_activity_name = filter_activity_name;
        }

        public void setFilter_coupon(int filter_coupon) {
            this.filter_coupon = filter_coupon;
        }

        public void setList(List<SearchResultGoodsBean> list) {
            this.list = list;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * help_tao and recommend have getters but no setters in this class, so only code that
         * writes these fields directly can fill them.
         */
        public SearchHelpTaoInfo getHelp_tao() {
            return help_tao;
        }

        public SearchRecommendSource getRecommend() {
            return recommend;
        }
    }
}
