/*
 * Mutable row of BrandDetailGoodsListAdapter: the adapter reads itemType first, then only the
 * matching field, brand for type 1 or goods for type 2.
 */
package com.fensato.shoppingguide.page.brand.model;

import com.fensato.shoppingguide.page.brand.bean.BrandBean;
import com.fensato.shoppingguide.page.brand.bean.BrandDetailGoodsBean;

/**
 * A row of the brand detail list: 1 brand header, 2 goods.
 */
public class BrandDetailItem {

    /**
     * Left at 0 if never set; the adapter then builds a footer holder for the row.
     */
    private int itemType;
    private BrandBean brand;
    private BrandDetailGoodsBean goods;

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public BrandBean getBrand() {
        return brand;
    }

    public void setBrand(BrandBean brand) {
        this.brand = brand;
    }

    public BrandDetailGoodsBean getGoods() {
        return goods;
    }

    public void setGoods(BrandDetailGoodsBean goods) {
        this.goods = goods;
    }
}
