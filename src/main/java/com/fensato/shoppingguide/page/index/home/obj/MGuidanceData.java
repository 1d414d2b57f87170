/*
 * Holds the guidance module's data parsed from a module's moduleData: a per-row count and a list
 * of icon items, each with a title, a picture and the jump it opens.
 */
package com.fensato.shoppingguide.page.index.home.obj;

import com.fensato.shoppingguide.util.intent.global.bean.JumpBean;

import java.util.List;

/**
 * Data of the guidance module: icons in rows of rowQuantity (0: 4).
 */
public class MGuidanceData {

    private int rowQuantity;
    /**
     * Null when the parsed module data has no such list.
     */
    private List<GuidanceItem> guidanceItemList;

    public int getRowQuantity() {
        return rowQuantity;
    }

    public List<GuidanceItem> getGuidanceItemList() {
        return guidanceItemList;
    }

    public static class GuidanceItem {

        private String itemTitle;
        private String itemPic;
        private JumpBean jumpBean;

        public String getItemTitle() {
            return itemTitle;
        }

        public String getItemPic() {
            return itemPic;
        }

        public JumpBean getJumpBean() {
            return jumpBean;
        }
    }
}
