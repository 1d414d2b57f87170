/*
 * DataBean adds nothing of its own. All of its page fields come from ListPage, typed here to
 * MessageItemBean.
 */
package com.fensato.shoppingguide.page.personal.msg.bean;

import com.fensato.shoppingguide.model.response.ApiResponse;
import com.fensato.shoppingguide.model.response.ListPage;

/**
 * A page of messages: {"status":0,"time":<ms>,"data":{"lists":[...],"totalCount":n}}.
 */
public class ResponseMessageList extends ApiResponse<ResponseMessageList.DataBean> {

    public static class DataBean extends ListPage<MessageItemBean> {
    }
}
