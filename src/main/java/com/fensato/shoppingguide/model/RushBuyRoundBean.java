package com.fensato.shoppingguide.model;

import java.io.Serializable;

/**
 * One round of a timed sale, carried as the argument "page_obj" of its goods list page.
 */
public class RushBuyRoundBean implements Serializable {

    /**
     * The round's start as shown on its tab, e.g. "10:00".
     */
    private String round_show;

    public String getRound_show() {
        return round_show;
    }
}
