/*
 * A category stored through LitePal: a numeric cid, a title, a picture, and its sub-categories
 * kept as one JSON array string. Readers must parse subclass themselves, and writers must
 * serialise the array before calling setSubclass.
 */
package com.fensato.shoppingguide.model.db;

import org.litepal.crud.DataSupport;

public class Today_Classify extends DataSupport {

    private int cid;
    private String title;
    private String app_pic;
    /**
     * The sub-categories as a JSON array string.
     */
    private String subclass;

    public String getApp_pic() {
        return app_pic;
    }

    public int getCid() {
        return cid;
    }

    public String getSubclass() {
        return subclass;
    }

    public String getTitle() {
        return title;
    }

    public void setApp_pic(String app_pic) {
        this.app_pic = app_pic;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public void setSubclass(String subclass) {
        this.subclass = subclass;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
