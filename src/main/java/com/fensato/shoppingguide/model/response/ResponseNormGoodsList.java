/*
 * Fixes the generic ApiResponse and ListPage types to a page of NormGoodsBean, so
 * GoodsListPresenterBase can read getData().getLists() and getTotalCount() without casts.
 */
package com.fensato.shoppingguide.model.response;

import com.fensato.shoppingguide.model.NormGoodsBean;

/**
 * A page of goods: {"status":0,"time":<ms>,"data":{"lists":[...],"totalCount":n}}.
 */
public class ResponseNormGoodsList extends ApiResponse<ResponseNormGoodsList.DataBean> {

    public static class DataBean extends ListPage<NormGoodsBean> {
    }
}
