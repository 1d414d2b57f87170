package com.fensato.shoppingguide.page.search.model;

import com.fensato.shoppingguide.model.NormGoodsBean;

import java.util.List;

/**
 * The recommend section of a search answer: {"goodsList":[goods...]}.
 */
public class SearchRecommendSource {

    /**
     * Goods of the recommend row, in the order the server sends them.
     */
    private List<NormGoodsBean> goodsList;

    public List<NormGoodsBean> getGoodsList() {
        return goodsList;
    }
}
