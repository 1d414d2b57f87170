package com.fensato.shoppingguide.page.personal.msg.bean;

import com.fensato.shoppingguide.model.response.ApiResponse;

import java.util.List;

/**
 * A page of messages: {"status":0,"time":<ms>,"data":{"lists":[...],"totalCount":n}}.
 */
public class ResponseMessageList extends ApiResponse<ResponseMessageList.DataBean> {

    public static class DataBean {

        private List<MessageItemBean> lists;
        private int totalCount;

        public List<MessageItemBean> getLists() {
            return lists;
        }

        public int getTotalCount() {
            return totalCount;
        }
    }
}
