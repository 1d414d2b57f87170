package com.fensato.shoppingguide.page.personal.msg.bean;

import com.fensato.shoppingguide.util.intent.global.bean.JumpBean;

/**
 * One row of the message list: title, summary and time for the row. The id is a string: it
 * travels as a String extra to the detail page. A null jump opens the detail page.
 */
public class MessageItemBean {

    /**
     * Only getters are exposed; rows read these values as the server sent them.
     */
    private String id;
    private String title;
    private String content;
    private String time;
    private JumpBean jump;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }

    public JumpBean getJump() {
        return jump;
    }
}
