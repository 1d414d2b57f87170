package com.fensato.shoppingguide.page.personal.msg.bean;

import com.fensato.shoppingguide.util.intent.global.bean.JumpBean;

/**
 * One row of the message list. The id is a string: it travels as a String extra to the detail
 * page. A null jump opens the detail page.
 */
public class MessageItemBean {

    private String id;
    private JumpBean jump;

    public String getId() {
        return id;
    }

    public JumpBean getJump() {
        return jump;
    }
}
