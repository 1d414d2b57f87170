package com.fensato.shoppingguide.network;

import com.fensato.shoppingguide.model.response.ResponseGoodsDetail;
import com.fensato.shoppingguide.model.response.ResponseDdqRounds;
import com.fensato.shoppingguide.model.response.ResponseNormGoodsList;
import com.fensato.shoppingguide.model.response.ResponseTabList;
import com.fensato.shoppingguide.page.mrbj.bean.ResponseHalfFareRounds;
import com.fensato.shoppingguide.model.response.ResponseTaoGoodsDetail;
import com.fensato.shoppingguide.page.index.nine.bean.ResponseNineTabs;
import com.fensato.shoppingguide.page.personal.msg.bean.ResponseMessageDetail;
import com.fensato.shoppingguide.page.personal.msg.bean.ResponseMessageList;
import com.fensato.shoppingguide.page.personal.login.bean.ResponseUserLogin;
import com.fensato.shoppingguide.page.point.bean.ResponseSignIn;
import com.fensato.shoppingguide.page.search.bean.ResponseSearchNewResult;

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

    // r=discount/get-tabs
    @GET("index.php")
    Observable<ResponseTabList> getDiscountTabs(@QueryMap Map<String, String> params);

    // r=discount/get-goods-list, id, param, pageId, pageSize
    @GET("index.php")
    Observable<ResponseNormGoodsList> getDiscountGoodsList(@QueryMap Map<String, String> params);

    // r=half-price/get-rounds
    @GET("index.php")
    Observable<ResponseHalfFareRounds> getHalfFareRounds(@QueryMap Map<String, String> params);

    // r=half-price/get-goods-list, round, pageId, pageSize
    @GET("index.php")
    Observable<ResponseNormGoodsList> getHalfFareGoodsList(@QueryMap Map<String, String> params);

    // r=snap-up/get-tabs
    @GET("index.php")
    Observable<ResponseTabList> getSnapUpTabs(@QueryMap Map<String, String> params);

    // r=snap-up/get-rank-list, id, pageId, pageSize
    @GET("index.php")
    Observable<ResponseNormGoodsList> getSnapUpRankList(@QueryMap Map<String, String> params);
    // r=goods/get-goods-detail, id
    @GET("index.php")
    Observable<ResponseGoodsDetail> getGoodsDetail(@QueryMap Map<String, String> params);

    // r=goods/get-detail-pic, data = RequestDetailPic as JSON {"item_num_id":...}
    @GET("index.php")
    Observable<ResponseTaoGoodsDetail> getDetailPic(@QueryMap Map<String, String> params);
    // r=user/login, phone, password
    @GET("index.php")
    Observable<ResponseUserLogin> userLogin(@QueryMap Map<String, String> params);

    // r=user/sign-in (the logged-in user)
    @GET("index.php")
    Observable<ResponseSignIn> signIn(@QueryMap Map<String, String> params);
    // r=search/get-search-list, keyword, pageId, pageSize
    @GET("index.php")
    Observable<ResponseSearchNewResult> getSearchResult(@QueryMap Map<String, String> params);
    // r=nine/get-nine-tabs
    @GET("index.php")
    Observable<ResponseNineTabs> getNineTabs(@QueryMap Map<String, String> params);

    // r=nine/get-goods-list, tab_id, pageId, pageSize
    @GET("index.php")
    Observable<ResponseNormGoodsList> getNineGoods(@QueryMap Map<String, String> params);

    // r=nine/get-gather-goods, tag, pageId, pageSize
    @GET("index.php")
    Observable<ResponseNormGoodsList> getGatherGoods(@QueryMap Map<String, String> params);
    // r=ddq/get-rounds
    @GET("index.php")
    Observable<ResponseDdqRounds> getDdqRounds(@QueryMap Map<String, String> params);

    // r=ddq/get-round-goods, round, pageId, pageSize
    @GET("index.php")
    Observable<ResponseNormGoodsList> getDdqGoods(@QueryMap Map<String, String> params);
    // r=goods/get-forecast-list, pageId, pageSize
    @GET("index.php")
    Observable<ResponseNormGoodsList> getForecastGoodsList(@QueryMap Map<String, String> params);
}
