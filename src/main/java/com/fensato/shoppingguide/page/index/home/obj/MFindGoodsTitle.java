package com.fensato.shoppingguide.page.index.home.obj;

/**
 * Data of the recommend title module.
 */
public class MFindGoodsTitle {

    /**
     * The colour text as sent. Null when the module has none.
     */
    private String bottomColor;

    public String getBottomColor() {
        return bottomColor;
    }
}
