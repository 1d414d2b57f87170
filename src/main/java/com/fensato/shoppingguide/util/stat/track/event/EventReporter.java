package com.fensato.shoppingguide.util.stat.track.event;

import android.content.Context;

import com.fensato.shoppingguide.util.common.LogUtil;

import java.util.Properties;

/**
 * Reports a business event. It runs before a jump, so it only logs and never throws.
 */
public class EventReporter {

    public static void report(Context context, String eventType, String eventKey, Properties properties) {
        // Only logs. Concatenation turns null arguments into "null" instead of throwing.
        LogUtil.log("EventReporter--report-->" + eventType + "_" + eventKey + "_" + properties);
    }
}
