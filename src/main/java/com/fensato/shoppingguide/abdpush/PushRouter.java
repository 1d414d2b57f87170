/*
 * Turns a push payload JSON string into an Activity launch. routePushPayload checks a fixed
 * sequence of keys, fills an IntentDataBean with operate, type, url and sometimes title, and
 * passes it to one open* method, which starts the matching screen. Every launcher adds
 * FLAG_ACTIVITY_NEW_TASK because the callers pass a non-Activity context such as a broadcast
 * receiver's. Parse or launch failures inside routePushPayload are caught and logged, and its
 * final log line runs on every path.
 */
package com.fensato.shoppingguide.abdpush;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.fensato.shoppingguide.util.common.LogUtil;
import com.fensato.shoppingguide.aapush.bean.IntentDataBean;
import com.fensato.shoppingguide.model.IntentGoodsDetailBean;
import com.fensato.shoppingguide.page.detail.GoodsDetailNewActivity;
import com.fensato.shoppingguide.page.index.aindex.IndexActivity;
import com.fensato.shoppingguide.page.mrbj.HalfFareNewActivity;
import com.fensato.shoppingguide.page.rank.SnapUpNewActivity;
import com.fensato.shoppingguide.ui.activity.ForecastGoodsListActivity;

import org.json.JSONObject;

public class PushRouter {

    /**
     * 打开商品详情
     */
    public static void openGoodsDetail(Context context,IntentDataBean bean) {
        // The goods id travels in the bean's url field and becomes the detail bean's id; fromType
        // is fixed at 20011.
        IntentGoodsDetailBean intentDetailBean = new IntentGoodsDetailBean();
        intentDetailBean.setId(bean.getUrl());
        intentDetailBean.setFromType(20011);
        LogUtil.log("push_notify_url-->" + bean.getUrl());
        Intent intentDetail = new Intent(context, GoodsDetailNewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("intentBean", intentDetailBean);
        intentDetail.putExtras(bundle);
        // Starting an activity from a non-Activity context without NEW_TASK throws, so this flag
        // is required here.
        intentDetail.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intentDetail);
    }

    /**
     * For {"shangxin":1} it sets operate 1, type 6, url "Index" and calls openIndexPushStart; for
     * {"shangpin":"123"} it sets operate 2, type 1, url "123" and calls openGoodsDetail; if no
     * branch matches, nothing is launched.
     */
    public static void routePushPayload(final Context context, String payload) {
        IntentDataBean intentDataBean = new IntentDataBean();
        try {
            JSONObject contentJson = new JSONObject(payload);
            LogUtil.log("BaiduPushDataUtil---->" + contentJson.toString());
            // isNull is true for a missing key or a JSON null value, and the first branch whose
            // test passes wins, so later branches are never tried.
            if (!contentJson.isNull("shangxin")) {
                intentDataBean.setOperate(1);
                intentDataBean.setType(6);

                intentDataBean.setUrl("Index");
                openIndexPushStart(context, intentDataBean);
            } else if (!contentJson.isNull("shangpin")) {
                String id = contentJson.getString("shangpin");
                intentDataBean.setOperate(2);
                intentDataBean.setType(1);

                intentDataBean.setUrl(id);
                openGoodsDetail(context, intentDataBean);
            } else if (!contentJson.isNull("")) {
                intentDataBean.setOperate(2);
                intentDataBean.setType(3);
                intentDataBean.setUrl("Nine");
                openNineGrid(context, intentDataBean);
            } else if (!contentJson.isNull("")) {
                intentDataBean.setOperate(2);
                intentDataBean.setType(3);
                intentDataBean.setUrl("HalfPrice");
                // The title is set to an empty string, so openHalfFare adds no title extras on
                // this path.
                intentDataBean.setTitle("");
                openHalfFare(context, intentDataBean);
            } else if (!contentJson.isNull("")) {
                intentDataBean.setOperate(2);
                intentDataBean.setType(3);
                intentDataBean.setUrl("SnapUpList");
                intentDataBean.setTitle("");
                openSnapUpList(context, intentDataBean);
            } else if (!contentJson.isNull("")) {
                intentDataBean.setOperate(2);
                intentDataBean.setType(3);
                intentDataBean.setUrl("AdvanceList");
                intentDataBean.setTitle("");
                openForecastList(context, intentDataBean);
            } else if (!contentJson.isNull("")) {
                intentDataBean.setOperate(2);
                intentDataBean.setType(3);
                intentDataBean.setUrl("");
                openIndexPage(context, intentDataBean);
            } else if (!contentJson.isNull("")) {
                intentDataBean.setOperate(2);
                intentDataBean.setType(3);
                intentDataBean.setUrl("EditorSay");
                openEditorSayPage(context, intentDataBean);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            LogUtil.log("push_json_error" + e.toString());
        }
        // Still prints the bean's default url when parsing failed or no branch matched.
        LogUtil.log("BaiduPushDataUtil-intentDataBean->" + intentDataBean.getUrl());
    }


    /**
     * Sends intent_type 20004; title extras go in only when the title is non-empty, with the same
     * text used as both intent_title and intent_tag.
     */
    public static void openForecastList(Context context, IntentDataBean routerBean) {
        Intent intent = new Intent(context, ForecastGoodsListActivity.class);
        intent.putExtra("intent_type", 20004);
        if (routerBean.getTitle() != null && !routerBean.getTitle().equals("")) {
            intent.putExtra("intent_title", routerBean.getTitle());
            intent.putExtra("intent_tag", routerBean.getTitle());
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Unlike the forecast and snap-up launchers, this one sends no intent_type extra.
     */
    public static void openHalfFare(Context context, IntentDataBean routerBean) {
        Intent intent = new Intent(context, HalfFareNewActivity.class);
        if (routerBean.getTitle() != null && !routerBean.getTitle().equals("")) {
            intent.putExtra("intent_title", routerBean.getTitle());
            intent.putExtra("intent_tag", routerBean.getTitle());
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Builds the same intent as openIndexPage, openEditorSayPage and openIndexPushStart; only the
     * serialized bean's operate, type and url tell the target screen which case it is.
     */
    public static void openNineGrid(Context context, IntentDataBean routerBean) {
        Intent intent = new Intent(context, IndexActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("intentBean", routerBean);
        intent.putExtras(bundle);
        // The intent_tag_push_start marker is added with the same value by all four IndexActivity
        // launchers.
        intent.putExtra("INTENT_FROM_TYPE", "intent_tag_push_start");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openSnapUpList(Context context, IntentDataBean routerBean) {
        Intent intent = new Intent(context, SnapUpNewActivity.class);
        // Sends intent_type 20002 and, when the title is non-empty, the title as both intent_title
        // and intent_tag.
        intent.putExtra("intent_type", 20002);
        if (routerBean.getTitle() != null && !routerBean.getTitle().equals("")) {
            intent.putExtra("intent_title", routerBean.getTitle());
            intent.putExtra("intent_tag", routerBean.getTitle());
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openIndexPage(Context context, IntentDataBean routerBean) {
        Intent intent = new Intent(context, IndexActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("intentBean", routerBean);
        intent.putExtras(bundle);
        intent.putExtra("INTENT_FROM_TYPE", "intent_tag_push_start");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openEditorSayPage(Context context, IntentDataBean routerBean) {
        Intent intent = new Intent(context, IndexActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("intentBean", routerBean);
        intent.putExtras(bundle);
        intent.putExtra("INTENT_FROM_TYPE", "intent_tag_push_start");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openIndexPushStart(Context context, IntentDataBean routerBean) {
        Intent intent = new Intent(context, IndexActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("intentBean", routerBean);
        intent.putExtras(bundle);
        intent.putExtra("INTENT_FROM_TYPE", "intent_tag_push_start");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
