package com.fensato.shoppingguide.page.point.bean;

import java.io.Serializable;

/**
 * A tab of my orders: its name and the order status it lists (0 all, 1 pending, 2 credited, 3 invalid).
 */
public class OrderTabBean implements Serializable {

    private String tabName;
    /**
     * Sent as the server's type parameter. The local list filters status by it, and 0 adds no
     * filter.
     */
    private int type;

    public OrderTabBean() {
    }

    public OrderTabBean(String tabName, int type) {
        this.tabName = tabName;
        this.type = type;
    }

    public String getTabName() {
        return tabName;
    }

    public int getType() {
        return type;
    }
}
