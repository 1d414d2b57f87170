/*
 * Serializable so it can travel as an intent extra. The caller fills in the goods id and its
 * display fields; only the id has a getter in this class.
 */
package com.fensato.shoppingguide.model;

import java.io.Serializable;

/**
 * What the goods detail page is opened with, carried as the extra "intentBean".
 */
public class IntentGoodsDetailBean implements Serializable {

    private String id;
    private int fromType;
    private String image;
    private String goodsName;
    private String price;
    private String coupon_value;
    /**
     * price and sell_num are strings here, while NormGoodsBean holds them as Double and Integer,
     * so a caller copying from a list row has to convert them.
     */
    private String sell_num;

    public String getId() {
        return id;
    }

    public void setCoupon_value(String coupon_value) {
        this.coupon_value = coupon_value;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSell_num(String sell_num) {
        this.sell_num = sell_num;
    }
}
