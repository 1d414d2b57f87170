/*
 * Holds one share option's display data and payload. SharePopupWindow reads the name and icon for
 * the row, isVisible to decide whether the row is added, itemType to pick the action, and the url
 * or the content to send.
 */
package com.fensato.shoppingguide.ui.widget.popshare.bean;

import java.io.Serializable;

/**
 * One item of the share popup. itemType: 1 QQ, 2 WeChat, 3 Weibo, 6 copy the text; only items with isVisible 1 show.
 */
public class PopShareBean implements Serializable {

    private String itemName;
    private int isVisible;
    private int itemType;
    private String clickUrl;
    /**
     * A drawable resource id, passed directly to setImageResource.
     */
    private int itemIcon;
    private String shareContent;

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public int getIsVisible() {
        return isVisible;
    }

    public void setIsVisible(int isVisible) {
        this.isVisible = isVisible;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public int getItemIcon() {
        return itemIcon;
    }

    public void setItemIcon(int itemIcon) {
        this.itemIcon = itemIcon;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }
}
