package com.fensato.shoppingguide.aapush.bean;

import java.io.Serializable;

/**
 * Where a push message, a banner or a category leads, carried as the extra "intentBean".
 * type: 1 goods detail (url = goods id), 2 web page, 3 native page by name, 4 Taobao authorisation page,
 * 6 home tag, 13 home tab.
 */
public class IntentDataBean implements Serializable {

    /**
     * The whole bean is serialised into the "intentBean" extra; changing a field's type or name
     * changes its serialised form.
     */
    private int operate;
    private int type;
    private String url;
    private String title;
    private String fromStr;

    public String getFromStr() {
        return fromStr;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    /**
     * Its meaning depends on type: a goods id for type 1, a page address for type 2.
     */
    public String getUrl() {
        return url;
    }

    public void setFromStr(String fromStr) {
        this.fromStr = fromStr;
    }

    public void setOperate(int operate) {
        this.operate = operate;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
