package com.fensato.shoppingguide.util.intent;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.fensato.shoppingguide.model.IntentGoodsDetailBean;
import com.fensato.shoppingguide.model.NormGoodsBean;
import com.fensato.shoppingguide.page.detail.GoodsDetailNewActivity;

/**
 * Opens the goods detail page with the extra "intentBean", as the push router does.
 */
public class GoodsDetailIntentHelper {

    public static void toGoodsDetail(Activity activity, IntentGoodsDetailBean bean) {
        // The caller is an Activity, so no new-task flag is needed.
        Intent intentDetail = new Intent(activity, GoodsDetailNewActivity.class);
        Bundle bundle = new Bundle();
        // The key "intentBean" and fromType 20011 match what JumpHelper sends for type 1, so the
        // detail page gets the same extras from both paths.
        bundle.putSerializable("intentBean", bean);
        intentDetail.putExtras(bundle);
        activity.startActivity(intentDetail);
    }

    /**
     * The detail page of goods tapped in a list, with what the list already knows of it.
     */
    public static void toGoodsDetail(Activity activity, NormGoodsBean goods) {
        IntentGoodsDetailBean detailBean = new IntentGoodsDetailBean();
        detailBean.setId(goods.getId());
        detailBean.setImage(goods.getImage());
        detailBean.setFromType(20011);
        detailBean.setGoodsName(goods.getTitle());
        // The detail bean holds price, coupon and sales as text, so each value is turned into its
        // string form.
        detailBean.setPrice("" + goods.getPrice());
        detailBean.setCoupon_value("" + goods.getCoupon_value());
        detailBean.setSell_num("" + goods.getSell_num());
        toGoodsDetail(activity, detailBean);
    }
}
