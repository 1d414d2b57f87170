package com.fensato.shoppingguide.network;

import com.fensato.shoppingguide.model.response.ResponseDdqRounds;
import com.fensato.shoppingguide.model.response.ResponseNormGoodsList;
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

    // r=ddq/get-rounds
    @GET("index.php")
    Observable<ResponseDdqRounds> getDdqRounds(@QueryMap Map<String, String> params);

    // r=ddq/get-round-goods, round, pageId, pageSize
    @GET("index.php")
    Observable<ResponseNormGoodsList> getDdqGoods(@QueryMap Map<String, String> params);
}
