package com.fensato.shoppingguide.util.intent.global;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.fensato.shoppingguide.aapush.bean.IntentDataBean;
import com.fensato.shoppingguide.model.IntentGoodsDetailBean;
import com.fensato.shoppingguide.page.detail.GoodsDetailNewActivity;
import com.fensato.shoppingguide.page.web.WebViewSpecialActivity;
import com.fensato.shoppingguide.page.web.WebViewTbAuthActivity;
import com.fensato.shoppingguide.util.common.LogUtil;
import com.fensato.shoppingguide.util.intent.global.bean.JumpBean;
import com.fensato.shoppingguide.util.stat.page.bean.PageFromStat;

import java.util.HashMap;
import java.util.Map;

/**
 * Opens the page a jump names, with the table of the push router: 1 goods detail (url = goods id),
 * 2 web page (url = its address), 3 native page named by url, 4 Taobao authorisation page (url = its address),
 * 6 home tag, 13 first home tab.
 */
public class JumpHelper {

    /**
     * Type 3: page name -> activity. The screens are named by class name while they are not yet
     * compiled in. "Index", "Nine", "HalfPrice", "AdvanceList" and "EditorSay" join here with their screens.
     */
    private static final Map<String, String> NATIVE_PAGES = new HashMap<>();

    static {
        NATIVE_PAGES.put("SnapUpList", "com.fensato.shoppingguide.page.rank.SnapUpNewActivity");
        NATIVE_PAGES.put("Brand", "com.fensato.shoppingguide.page.brand.BrandActivity");
        NATIVE_PAGES.put("Discount", "com.fensato.shoppingguide.page.discount.DiscountActivity");
        NATIVE_PAGES.put("Ddq", "com.fensato.shoppingguide.page.ddq.DdqActivity");
        NATIVE_PAGES.put("NineGather", "com.fensato.shoppingguide.page.index.nine.NineGatherGoodsListActivity");
        NATIVE_PAGES.put("NineGatherSnap", "com.fensato.shoppingguide.page.index.nine.NineGatherSnapGoodsListActivity");
        NATIVE_PAGES.put("HalfPrice", "com.fensato.shoppingguide.page.mrbj.HalfFareNewActivity");
        NATIVE_PAGES.put("AdvanceList", "com.fensato.shoppingguide.ui.activity.ForecastGoodsListActivity");
    }

    public static void jump(JumpBean jump, String fromStr, Context context) {
        if (jump != null) {
            open(context, jump.getJump_type(), jump.getJump_value(), jump.getJump_title(), fromStr);
        }
    }

    public static void jump(JumpBean jump, PageFromStat from, Context context) {
        jump(jump, from == null ? "" : from.getEventName(), context);
    }

    /**
     * Opens what a push message, banner or category names (type and url of the IntentDataBean).
     */
    public static void jumpByIntentData(IntentDataBean data, Context context) {
        open(context, data.getType(), data.getUrl(), data.getTitle(), data.getFromStr());
    }

    /**
     * Dispatches on the type. jumpByIntentData(IntentDataBean, Context) and the types 1, 2, 6 and 13
     * join here when their classes exist.
     */
    private static void open(Context context, int type, String url, String title, String fromStr) {
        LogUtil.log("JumpHelper--open-->" + type + "--url-->" + url + "--from-->" + fromStr);
        switch (type) {
            case 1:
                IntentGoodsDetailBean intentDetailBean = new IntentGoodsDetailBean();
                intentDetailBean.setId(url);
                intentDetailBean.setFromType(20011);
                Intent intentDetail = new Intent(context, GoodsDetailNewActivity.class);
                intentDetail.putExtra("intentBean", intentDetailBean);
                startActivity(context, intentDetail);
                break;
            case 2:
                Intent intentWeb = new Intent(context, WebViewSpecialActivity.class);
                intentWeb.putExtra("intent_webview_address", url);
                intentWeb.putExtra("intent_title", title);
                startActivity(context, intentWeb);
                break;
            case 3:
                String page = NATIVE_PAGES.get(url);
                if (page != null) {
                    Intent intent = new Intent().setClassName(context, page);
                    if ("SnapUpList".equals(url)) {
                        intent.putExtra("intent_type", 20002);
                    } else if ("AdvanceList".equals(url)) {
                        intent.putExtra("intent_type", 20004);
                    }
                    intent.putExtra("intent_title", title);
                    intent.putExtra("intent_tag", title);
                    startActivity(context, intent);
                }
                break;
            case 4:
                Intent intentTbAuth = new Intent(context, WebViewTbAuthActivity.class);
                intentTbAuth.putExtra("intent_webview_address", url);
                startActivity(context, intentTbAuth);
                break;
            default:
                break;
        }
    }

    private static void startActivity(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
