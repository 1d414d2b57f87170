package com.fensato.shoppingguide.util.intent;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.fensato.shoppingguide.model.IntentGoodsDetailBean;
import com.fensato.shoppingguide.page.detail.GoodsDetailNewActivity;

/**
 * Opens the goods detail page with the extra "intentBean", as the push router does.
 */
public class GoodsDetailIntentHelper {

    public static void toGoodsDetail(Activity activity, IntentGoodsDetailBean bean) {
        Intent intentDetail = new Intent(activity, GoodsDetailNewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("intentBean", bean);
        intentDetail.putExtras(bundle);
        activity.startActivity(intentDetail);
    }
}
