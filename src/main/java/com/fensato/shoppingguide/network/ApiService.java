package com.fensato.shoppingguide.network;

import com.fensato.shoppingguide.model.response.ResponseGoodsDetail;
import com.fensato.shoppingguide.model.response.ResponseNormGoodsList;
import com.fensato.shoppingguide.model.response.ResponseTaoGoodsDetail;
import com.fensato.shoppingguide.page.personal.msg.bean.ResponseMessageDetail;
import com.fensato.shoppingguide.page.personal.msg.bean.ResponseMessageList;
import com.fensato.shoppingguide.page.personal.login.bean.ResponseUserLogin;
import com.fensato.shoppingguide.page.point.bean.ResponseSignIn;
import com.fensato.shoppingguide.page.index.home.bean.ResponseCategoryPro;
import com.fensato.shoppingguide.page.index.home.bean.ResponseHomeConfig;
import com.fensato.shoppingguide.page.index.home.bean.ResponseHomePick;
import com.fensato.shoppingguide.page.index.home.bean.ResponsePickGoods;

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

    // r=category/get-category-pro
    @GET("index.php")
    Observable<ResponseCategoryPro> getCategoryPro(@QueryMap Map<String, String> params);

    // r=index/get-home-config
    @GET("index.php")
    Observable<ResponseHomeConfig> getHomeConfig(@QueryMap Map<String, String> params);

    // r=index/get-pick-modules
    @GET("index.php")
    Observable<ResponseHomePick> getPickModules(@QueryMap Map<String, String> params);

    // r=index/get-pick-goods, pageId, pageSize
    @GET("index.php")
    Observable<ResponsePickGoods> getPickGoods(@QueryMap Map<String, String> params);

    // r=category/get-goods-list, cid, sort (0 popular, 1 sales, 2 price), pageId, pageSize
    @GET("index.php")
    Observable<ResponseNormGoodsList> getCategoryGoods(@QueryMap Map<String, String> params);

    // r=user/get-sign-state (the logged-in user): data {"is_sign":0/1,"point":n}
    @GET("index.php")
    Observable<ResponseSignIn> getSignState(@QueryMap Map<String, String> params);
}
