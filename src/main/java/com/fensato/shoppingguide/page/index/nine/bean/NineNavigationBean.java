/*
 * One navigation entry of the nine tabs reply; it offers getters only, so the class itself gives
 * no way to change title, picture or jump.
 */
package com.fensato.shoppingguide.page.index.nine.bean;

import com.fensato.shoppingguide.util.intent.global.bean.JumpBean;

/**
 * One item of the nine page's navigation strip: {"title":"…","pic":"…","jump":{…}}.
 */
public class NineNavigationBean {

    private String title;
    private String pic;
    private JumpBean jump;

    public JumpBean getJump() {
        return jump;
    }

    public String getPic() {
        return pic;
    }

    public String getTitle() {
        return title;
    }
}
