// Plain stand-in for Alibaba Baichuan's trade SDK (vendor repository only; the service is not rebuilt).
package com.alibaba.baichuan.android.trade.model;

public enum OpenType {
    Auto, Native, H5
}
