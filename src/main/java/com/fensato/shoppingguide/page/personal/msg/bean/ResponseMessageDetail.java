package com.fensato.shoppingguide.page.personal.msg.bean;

/**
 * One message: {"status":0,"time":<ms>,"data":{"content":"<URL-encoded HTML>"}}.
 */
public class ResponseMessageDetail {

    private int status;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    public static class DataBean {

        private String content;

        public String getContent() {
            return content;
        }
    }
}
