/*
 * Typed sign-in answer: the inherited status and data, plus msg, which the failing form of the
 * answer carries; DataBean holds the points and the is_sign flag.
 */
package com.fensato.shoppingguide.page.point.bean;

import com.fensato.shoppingguide.model.response.ApiResponse;

/**
 * Answer of r=user/sign-in: {"status":0,"data":{"point":n,"is_sign":1}} or {"status":n,"msg":"..."}.
 */
public class ResponseSignIn extends ApiResponse<ResponseSignIn.DataBean> {

    private String msg;

    public String getMsg() {
        return msg;
    }

    public static class DataBean {

        private int point;
        private int is_sign;

        public int getPoint() {
            return point;
        }

        public int getIs_sign() {
            return is_sign;
        }
    }
}
