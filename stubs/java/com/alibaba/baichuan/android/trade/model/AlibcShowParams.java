// Plain stand-in for Alibaba Baichuan's trade SDK (vendor repository only; the service is not rebuilt): how a page is
// opened.
package com.alibaba.baichuan.android.trade.model;

public class AlibcShowParams {

    private OpenType openType = OpenType.Auto;
    private String clientType;
    private String backUrl;

    public void setOpenType(OpenType openType) {
        this.openType = openType;
    }

    public void setClientType(String clientType) {
        this.clientType = clientType;
    }

    public void setBackUrl(String backUrl) {
        this.backUrl = backUrl;
    }
}
