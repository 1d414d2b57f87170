/*
 * Serializable holder of a jump's type, target value and title, read only through its getters and
 * turned into an IntentDataBean by JumpHelper.jump.
 */
package com.fensato.shoppingguide.util.intent.global.bean;

import java.io.Serializable;

/**
 * A jump: {"jump_type":1,"jump_value":"…","jump_title":"…"}; JumpHelper lists the types.
 */
public class JumpBean implements Serializable {

    /**
     * Defaults to 0 when not filled, which reaches JumpHelper's default branch and opens nothing.
     */
    private int jump_type;
    private String jump_value;
    private String jump_title;

    public int getJump_type() {
        return jump_type;
    }

    public String getJump_value() {
        return jump_value;
    }

    public String getJump_title() {
        return jump_title;
    }
}
