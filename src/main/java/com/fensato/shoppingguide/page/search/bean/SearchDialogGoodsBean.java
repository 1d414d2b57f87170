/*
 * Holds one goods entry with price, coupon value, title, image and ids, behind plain getters and
 * setters that do no checks. price and coupon_value are Float objects, so they stay null when
 * unset, and unboxing such a null into a float throws NullPointerException. original_price is kept
 * as a String, unlike price.
 */
package com.fensato.shoppingguide.page.search.bean;

public class SearchDialogGoodsBean {

    private Float price;
    /**
     * id and goods_id are separate fields, and nothing here links or compares them.
     */
    private String id;
    private String goods_id;
    private String image;
    private Float coupon_value;
    private String origin;
    private String title;
    /**
     * An int, so an unset value reads as 0 rather than null.
     */
    private int is_tmall;
    private String original_price;

    public Float getCoupon_value() {
        return coupon_value;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public int getIs_tmall() {
        return is_tmall;
    }

    public String getOrigin() {
        return origin;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public Float getPrice() {
        return price;
    }

    public String getTitle() {
        return title;
    }

    public void setCoupon_value(Float coupon_value) {
        this.coupon_value = coupon_value;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIs_tmall(int is_tmall) {
        this.is_tmall = is_tmall;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public void setOriginal_price(String original_price) {
        this.original_price = original_price;
    }

    public void setPrice(Float price) {
        this.price = price;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
