package com.fensato.shoppingguide.network;

import com.fensato.shoppingguide.model.response.ResponseNormGoodsList;
import com.fensato.shoppingguide.page.brand.bean.ResponseBrandDetail;
import com.fensato.shoppingguide.page.brand.bean.ResponseBrandList;
import com.fensato.shoppingguide.page.brand.bean.ResponseBrandTabs;
import com.fensato.shoppingguide.page.personal.msg.bean.ResponseMessageDetail;
import com.fensato.shoppingguide.page.personal.msg.bean.ResponseMessageList;

import java.util.Map;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import rx.Observable;

/**
 * The API server: one entry point, the route in the parameter "r", every answer
 * {"status":0,"time":<ms>,"data":...}.
 */
public interface ApiService {

    // r=category/get-all-message, pageId, pageSize
    @GET("index.php")
    Observable<ResponseMessageList> getAllMessages(@QueryMap Map<String, String> params);

    // r=category/get-message-detail, messageId
    @GET("index.php")
    Observable<ResponseMessageDetail> getMessageDetail(@QueryMap Map<String, String> params);

    // r=goods/get-goods-list, pageId, pageSize, cid (optional)
    @GET("index.php")
    Observable<ResponseNormGoodsList> getGoodsList(@QueryMap Map<String, String> params);

    // r=brand/get-brand-tabs
    @GET("index.php")
    Observable<ResponseBrandTabs> getBrandTabs(@QueryMap Map<String, String> params);

    // r=brand/get-brand-pick-list (pageId, pageSize) or r=brand/get-brand-list (cid, pageId, pageSize)
    @GET("index.php")
    Observable<ResponseBrandList> getBrandList(@QueryMap Map<String, String> params);

    // r=brand/get-brand-detail, id, pageId, pageSize
    @GET("index.php")
    Observable<ResponseBrandDetail> getBrandDetail(@QueryMap Map<String, String> params);
}
