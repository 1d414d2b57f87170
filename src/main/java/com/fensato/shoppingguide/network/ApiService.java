package com.fensato.shoppingguide.network;

import com.fensato.shoppingguide.model.response.ResponseGoodsDetail;
import com.fensato.shoppingguide.model.response.ResponseDdqRounds;
import com.fensato.shoppingguide.model.response.ResponseNormGoodsList;
import com.fensato.shoppingguide.page.brand.bean.ResponseBrandDetail;
import com.fensato.shoppingguide.page.brand.bean.ResponseBrandList;
import com.fensato.shoppingguide.page.brand.bean.ResponseBrandTabs;
import com.fensato.shoppingguide.model.response.ResponseTabList;
import com.fensato.shoppingguide.page.mrbj.bean.ResponseHalfFareRounds;
import com.fensato.shoppingguide.model.response.ResponseTaoGoodsDetail;
import com.fensato.shoppingguide.page.favorite.bean.ResponseCollectDelete;
import com.fensato.shoppingguide.page.favorite.bean.ResponseCollectList;
import com.fensato.shoppingguide.page.index.nine.bean.ResponseNineTabs;
import com.fensato.shoppingguide.page.personal.msg.bean.ResponseMessageDetail;
import com.fensato.shoppingguide.page.personal.msg.bean.ResponseMessageList;
import com.fensato.shoppingguide.page.personal.login.bean.ResponseUserLogin;
import com.fensato.shoppingguide.page.point.bean.ResponseSignIn;
import com.fensato.shoppingguide.page.search.bean.ResponseSearchNewResult;
import com.fensato.shoppingguide.page.index.personal.bean.ResponsePersonalConfig;
import com.fensato.shoppingguide.page.index.personal.bean.ResponsePersonalInfo;
import com.fensato.shoppingguide.page.point.bean.ResponseOrderList;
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

    // r=brand/get-brand-tabs
    @GET("index.php")
    Observable<ResponseBrandTabs> getBrandTabs(@QueryMap Map<String, String> params);

    // r=brand/get-brand-pick-list (pageId, pageSize) or r=brand/get-brand-list (cid, pageId, pageSize)
    @GET("index.php")
    Observable<ResponseBrandList> getBrandList(@QueryMap Map<String, String> params);

    // r=brand/get-brand-detail, id, pageId, pageSize
    @GET("index.php")
    Observable<ResponseBrandDetail> getBrandDetail(@QueryMap Map<String, String> params);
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

    // r=collect/get-collect-list (the logged-in user), pageId, pageSize
    @GET("index.php")
    Observable<ResponseCollectList> getCollectList(@QueryMap Map<String, String> params);

    // r=collect/delete-collect (the logged-in user), ids = collect ids, comma-separated
    @GET("index.php")
    Observable<ResponseCollectDelete> deleteCollect(@QueryMap Map<String, String> params);

    // r=user/get-personal-info (the logged-in user)
    @GET("index.php")
    Observable<ResponsePersonalInfo> getPersonalInfo(@QueryMap Map<String, String> params);

    // r=personal/get-center-config
    @GET("index.php")
    Observable<ResponsePersonalConfig> getPersonalCenterConfig(@QueryMap Map<String, String> params);

    // r=point/get-order-list, type, pageId, pageSize (the logged-in user)
    @GET("index.php")
    Observable<ResponseOrderList> getMyOrderList(@QueryMap Map<String, String> params);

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
    // r=goods/get-forecast-list, pageId, pageSize
    @GET("index.php")
    Observable<ResponseNormGoodsList> getForecastGoodsList(@QueryMap Map<String, String> params);
}
