package com.fensato.shoppingguide.page.point.bean;

import org.litepal.crud.DataSupport;

/**
 * An order of the user (status 1 pending, 2 credited, 3 invalid; create_time in seconds), as the server sends it
 * and as a row kept on this device.
 */
public class OrderBean extends DataSupport {

    /**
     * Also the key the order list uses to delete an order's older row before saving the new copy.
     */
    private String order_id;
    private String title;
    private String pay_price;
    private String estimate;
    private int status;
    /**
     * In seconds; the local list sorts on it, newest first.
     */
    private long create_time;

    public String getOrder_id() {
        return order_id;
    }

    public String getTitle() {
        return title;
    }

    public String getPay_price() {
        return pay_price;
    }

    public String getEstimate() {
        return estimate;
    }

    public int getStatus() {
        return status;
    }

    public long getCreate_time() {
        return create_time;
    }
}
