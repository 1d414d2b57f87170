// Plain stand-in for Alibaba Baichuan's trade SDK (vendor repository only; the service is not rebuilt).
package com.alibaba.baichuan.android.trade.callback;

import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;

public interface AlibcTradeCallback {

    void onTradeSuccess(AlibcTradeResult tradeResult);

    void onFailure(int code, String msg);
}
