/*
 * Wraps one of three payloads with a type tag. Each constructor sets the tag and exactly one
 * payload, leaving the other two null. The adapter reads getItemType to pick a view, so callers
 * should read only the getter that matches the tag.
 */
package com.fensato.shoppingguide.page.search.model;

import com.fensato.shoppingguide.page.search.bean.SearchResultGoodsBean;

/**
 * One row of the search result list: a goods, the help-tao section or the recommend section.
 */
public class SearchItemModel {

    /**
     * The adapter never tests TYPE_RECOMMEND by name; such rows fall to its default branch.
     */
    public static final int TYPE_GOODS = 1;
    public static final int TYPE_HELP_TAO = 2;
    public static final int TYPE_RECOMMEND = 3;

    private int itemType;
    private SearchResultGoodsBean goods;
    private SearchHelpTaoInfo helpTaoInfo;
    private SearchRecommendSource recommendSource;

    public SearchItemModel(SearchResultGoodsBean goods) {
        this.itemType = TYPE_GOODS;
        this.goods = goods;
    }

    public SearchItemModel(SearchHelpTaoInfo helpTaoInfo) {
        this.itemType = TYPE_HELP_TAO;
        this.helpTaoInfo = helpTaoInfo;
    }

    public SearchItemModel(SearchRecommendSource recommendSource) {
        this.itemType = TYPE_RECOMMEND;
        this.recommendSource = recommendSource;
    }

    public int getItemType() {
        return itemType;
    }

    public SearchResultGoodsBean getGoods() {
        return goods;
    }

    public SearchHelpTaoInfo getHelpTaoInfo() {
        return helpTaoInfo;
    }

    public SearchRecommendSource getRecommendSource() {
        return recommendSource;
    }
}
