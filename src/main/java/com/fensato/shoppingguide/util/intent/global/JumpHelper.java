/*
 * Turns a jump description into a started page. Both jump overloads copy the JumpBean's type,
 * value and title, plus a source string, into an IntentDataBean and pass it to jumpByIntentData.
 * jumpByIntentData switches on the type: it builds Intents itself for goods detail, web,
 * authorisation and native pages, and leaves the main-activity cases to PushRouter. NATIVE_PAGES,
 * filled once in the static block, is the lookup table for type 3 names. Every Intent built here
 * goes through the private startActivity, which adds FLAG_ACTIVITY_NEW_TASK when the Context is
 * not an Activity.
 */
package com.fensato.shoppingguide.util.intent.global;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.fensato.shoppingguide.aapush.bean.IntentDataBean;
import com.fensato.shoppingguide.abdpush.PushRouter;
import com.fensato.shoppingguide.model.IntentGoodsDetailBean;
import com.fensato.shoppingguide.page.brand.BrandActivity;
import com.fensato.shoppingguide.page.ddq.DdqActivity;
import com.fensato.shoppingguide.page.detail.GoodsDetailNewActivity;
import com.fensato.shoppingguide.page.discount.DiscountActivity;
import com.fensato.shoppingguide.page.index.nine.NineGatherGoodsListActivity;
import com.fensato.shoppingguide.page.index.nine.NineGatherSnapGoodsListActivity;
import com.fensato.shoppingguide.page.mrbj.HalfFareNewActivity;
import com.fensato.shoppingguide.page.rank.SnapUpNewActivity;
import com.fensato.shoppingguide.page.web.WebViewSpecialActivity;
import com.fensato.shoppingguide.page.web.WebViewTbAuthActivity;
import com.fensato.shoppingguide.ui.activity.ForecastGoodsListActivity;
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

    /** Type 3: page name -> activity; "Nine", "Index", "EditorSay" and "" open the main activity's tabs. */
    private static final Map<String, Class<? extends Activity>> NATIVE_PAGES = new HashMap<>();

    static {
        // A type 3 name that is neither in this map nor handled by the earlier branches opens
        // nothing.
        NATIVE_PAGES.put("SnapUpList", SnapUpNewActivity.class);
        NATIVE_PAGES.put("Brand", BrandActivity.class);
        NATIVE_PAGES.put("Discount", DiscountActivity.class);
        NATIVE_PAGES.put("Ddq", DdqActivity.class);
        NATIVE_PAGES.put("NineGather", NineGatherGoodsListActivity.class);
        NATIVE_PAGES.put("NineGatherSnap", NineGatherSnapGoodsListActivity.class);
        NATIVE_PAGES.put("HalfPrice", HalfFareNewActivity.class);
        NATIVE_PAGES.put("AdvanceList", ForecastGoodsListActivity.class);
    }

    /**
     * A null jump does nothing; otherwise the fields are copied unchanged, so a null jump_value
     * reaches the switch as a null url.
     */
    public static void jump(JumpBean jump, String fromStr, Context context) {
        if (jump != null) {
            IntentDataBean data = new IntentDataBean();
            data.setType(jump.getJump_type());
            data.setUrl(jump.getJump_value());
            data.setTitle(jump.getJump_title());
            data.setFromStr(fromStr);
            jumpByIntentData(data, context);
        }
    }

    public static void jump(JumpBean jump, PageFromStat from, Context context) {
        // A null source is passed on as the empty string.
        jump(jump, from == null ? "" : from.getEventName(), context);
    }

    /**
     * Opens what a push message, banner, category or jump names, by its type and url.
     */
    public static void jumpByIntentData(IntentDataBean data, Context context) {
        String url = data.getUrl();
        // Logged before the switch, so types that open nothing still leave a log line.
        LogUtil.log("JumpHelper--open-->" + data.getType() + "--url-->" + url + "--from-->" + data.getFromStr());
        // Any type other than 1, 2, 3, 4, 6 and 13 reaches default and opens nothing.
        switch (data.getType()) {
            case 1:
                IntentGoodsDetailBean intentDetailBean = new IntentGoodsDetailBean();
                // The url is used as the goods id; 20011 is the same from-type that
                // GoodsDetailIntentHelper sets for list taps.
                intentDetailBean.setId(url);
                intentDetailBean.setFromType(20011);
                Intent intentDetail = new Intent(context, GoodsDetailNewActivity.class);
                intentDetail.putExtra("intentBean", intentDetailBean);
                startActivity(context, intentDetail);
                break;
            case 2:
                Intent intentWeb = new Intent(context, WebViewSpecialActivity.class);
                intentWeb.putExtra("intent_webview_address", url);
                intentWeb.putExtra("intent_title", data.getTitle());
                startActivity(context, intentWeb);
                break;
            case 3:
                // Tested before the null check; "Nine".equals(null) is false, so a null url moves
                // on to the index branch.
                if ("Nine".equals(url)) {
                    PushRouter.openNineGrid(context, data);
                } else if (url == null || url.isEmpty() || "Index".equals(url) || "EditorSay".equals(url)) {
                    PushRouter.openIndexPage(context, data);
                } else if (NATIVE_PAGES.containsKey(url)) {
                    Intent intent = new Intent(context, NATIVE_PAGES.get(url));
                    // Only SnapUpList and AdvanceList get an intent_type; the other mapped pages
                    // get only the title.
                    if ("SnapUpList".equals(url)) {
                        intent.putExtra("intent_type", 20002);
                    } else if ("AdvanceList".equals(url)) {
                        intent.putExtra("intent_type", 20004);
                    }
                    intent.putExtra("intent_title", data.getTitle());
                    // The same title is sent under both intent_title and intent_tag.
                    intent.putExtra("intent_tag", data.getTitle());
                    startActivity(context, intent);
                }
                break;
            case 4:
                Intent intentTbAuth = new Intent(context, WebViewTbAuthActivity.class);
                intentTbAuth.putExtra("intent_webview_address", url);
                startActivity(context, intentTbAuth);
                break;
            // Types 6 and 13 share one PushRouter call, which receives the whole data object, type
            // included.
            case 6:
            case 13:
                PushRouter.openIndexPushStart(context, data);
                break;
            default:
                break;
        }
    }

    private static void startActivity(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            // Starting a page from a Context that is not an Activity, such as the application,
            // needs a new task; an Activity opens the page in its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
