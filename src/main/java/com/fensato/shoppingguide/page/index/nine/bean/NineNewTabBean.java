package com.fensato.shoppingguide.page.index.nine.bean;

import java.io.Serializable;

/**
 * One tab of the nine (9.9) page: {"id":1,"title":"…"}; its goods come by tab_id.
 */
public class NineNewTabBean implements Serializable {

    /**
     * id is sent as tab_id when this tab's goods are requested. A jump url may also name the tab
     * by its id.
     */
    private int id;
    private String title;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
