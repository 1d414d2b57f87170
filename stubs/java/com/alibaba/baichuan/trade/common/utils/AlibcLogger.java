// Plain stand-in for Alibaba Baichuan's trade SDK (vendor repository only; the service is not rebuilt): its logger.
package com.alibaba.baichuan.trade.common.utils;

import android.util.Log;

public class AlibcLogger {

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
