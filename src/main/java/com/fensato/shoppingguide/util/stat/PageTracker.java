package com.fensato.shoppingguide.util.stat;

import android.content.Context;

import com.fensato.shoppingguide.util.common.LogUtil;

/**
 * 导购新埋点: page views and clicks. There is no analytics backend, so it only logs. The Context
 * may be null: a tab's visible hook can run before onAttach.
 */
public class PageTracker {

    /**
     * A page is shown.
     */
    public static void trackPage(Context context, String pageName) {
        // Only the name is logged. A null name prints as "null".
        LogUtil.log("PageTracker--trackPage-->" + pageName);
    }

    /**
     * A tab or list page is shown at a 1-based position.
     */
    public static void trackPageDetail(Context context, String position, String subPosition, String name, String id) {
        // The parts are joined with "_" and not escaped, so a name containing "_" can't be split
        // back apart.
        LogUtil.log("PageTracker--trackPageDetail-->" + position + "_" + subPosition + "_" + name + "_" + id);
    }

    /**
     * A click in a home module.
     */
    public static void trackClick(Context context, String position, String module, String jumpType, String jumpValue) {
        // The empty name leaves "__" between module and jumpType in the log line.
        trackClick(context, position, module, "", jumpType, jumpValue);
    }

    /**
     * A click on a named item of a module.
     */
    public static void trackClick(Context context, String position, String module, String name, String jumpType, String jumpValue) {
        // Null parts print as "null" in the joined line.
        LogUtil.log("PageTracker--trackClick-->" + position + "_" + module + "_" + name + "_" + jumpType + "_" + jumpValue);
    }

    /**
     * A custom counter event.
     */
    public static void trackEvent(Context context, String eventName) {
        LogUtil.log("PageTracker--trackEvent-->" + eventName);
    }
}
