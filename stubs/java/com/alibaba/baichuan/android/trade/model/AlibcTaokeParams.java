// Plain stand-in for Alibaba Baichuan's trade SDK (vendor repository only; the service is not rebuilt): the affiliate
// parameters, which the app never sets.
package com.alibaba.baichuan.android.trade.model;

public class AlibcTaokeParams {
}
