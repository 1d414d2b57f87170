package com.fensato.shoppingguide.page.index.personal.bean;

import com.fensato.shoppingguide.util.intent.global.bean.JumpBean;

/**
 * An entry of the personal centre: a grid item, the banner or the footprint entry.
 */
public class PersonalModuleBean {

    private String name;
    private String icon;
    /**
     * Where a tap leads; handed to JumpHelper.jump. There are no setters: the fields follow the
     * JSON keys.
     */
    private JumpBean jump;

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public JumpBean getJump() {
        return jump;
    }
}
