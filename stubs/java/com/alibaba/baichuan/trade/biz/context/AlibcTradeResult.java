// Plain stand-in for Alibaba Baichuan's trade SDK (vendor repository only; the service is not rebuilt).
package com.alibaba.baichuan.trade.biz.context;

public class AlibcTradeResult {
}
