package com.fensato.shoppingguide.page.personal.msg.model;

import com.fensato.shoppingguide.page.personal.msg.bean.MessageItemBean;

/**
 * One row of the message list: type 1 a message, type 100 the "no messages" placeholder.
 */
public class MessageListItem {

    /**
     * Must be 1 or 100; the adapter picks the row layout from it.
     */
    private int itemType;
    /**
     * Read only for type 1 rows, where title, content and time are bound from it.
     */
    private MessageItemBean bean;

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public MessageItemBean getBean() {
        return bean;
    }

    public void setBean(MessageItemBean bean) {
        this.bean = bean;
    }
}
