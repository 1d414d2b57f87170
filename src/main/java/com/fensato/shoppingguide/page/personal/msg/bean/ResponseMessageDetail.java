/*
 * Models the payload of a message-detail answer. DataBean holds only the content string; the
 * status check is inherited from ApiResponse.
 */
package com.fensato.shoppingguide.page.personal.msg.bean;

import com.fensato.shoppingguide.model.response.ApiResponse;

/**
 * One message: {"status":0,"time":<ms>,"data":{"content":"<URL-encoded HTML>"}}.
 */
public class ResponseMessageDetail extends ApiResponse<ResponseMessageDetail.DataBean> {

    public static class DataBean {

        private String content;

        public String getContent() {
            return content;
        }
    }
}
