/*
 * Carries the logged-in user's points, sign-in flag and two estimate strings for the personal
 * centre header.
 */
package com.fensato.shoppingguide.page.index.personal.bean;

import com.fensato.shoppingguide.model.response.ApiResponse;

/**
 * Answer of r=user/get-personal-info: {"status":0,"data":{"point":n,"is_sign":0|1,"estimate_month":"…",
 * "estimate_today":"…"}} or {"status":n,"msg":"…"}.
 */
public class ResponsePersonalInfo extends ApiResponse<ResponsePersonalInfo.DataBean> {

    public static class DataBean {

        private int point;
        /**
         * The presenter treats 1 as signed and any other value as not signed.
         */
        private int is_sign;
        /**
         * Shown as-is inside the personal_estimate string resource.
         */
        private String estimate_month;
        private String estimate_today;

        public int getPoint() {
            return point;
        }

        public int getIs_sign() {
            return is_sign;
        }

        public String getEstimate_month() {
            return estimate_month;
        }

        public String getEstimate_today() {
            return estimate_today;
        }
    }
}
