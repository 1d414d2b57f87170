package com.fensato.shoppingguide.page.point.bean;

/**
 * Answer of r=user/sign-in: {"status":0,"data":{"point":n,"is_sign":1}} or {"status":n,"msg":"..."}.
 */
public class ResponseSignIn {

    private int status;
    private String msg;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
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
