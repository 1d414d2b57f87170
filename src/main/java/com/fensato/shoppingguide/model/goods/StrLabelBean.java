/*
 * A text label made of a type and a value, both strings. It has the same shape as
 * NormGoodsBean.GoodsLabel, and its setters let labels be built in code.
 */
package com.fensato.shoppingguide.model.goods;

/**
 * 文字标签
 */
public class StrLabelBean {

    private String type;
    private String val;

    public String getType() {
        return type;
    }

    public String getVal() {
        return val;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setVal(String val) {
        this.val = val;
    }
}
