package com.fensato.shoppingguide.page.favorite.bean;

import com.fensato.shoppingguide.model.NormGoodsBean;

/**
 * One favourite: the goods, the favourite's id and whether the goods are no longer on sale.
 */
public class CollectGoodsBean extends NormGoodsBean {

    /**
     * This id, not the goods id, is what delete-collect receives in ids.
     */
    private String collect_id;
    /**
     * Only 1 counts as no longer on sale.
     */
    private int is_invalid;

    public String getCollect_id() {
        return collect_id;
    }

    public int getIs_invalid() {
        return is_invalid;
    }
}
