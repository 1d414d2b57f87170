package com.fensato.shoppingguide.page.search.model;

import com.fensato.shoppingguide.util.intent.global.bean.JumpBean;

/**
 * The "help me find" section of a search answer: {"jump":{...}}, where its button leads.
 */
public class SearchHelpTaoInfo {

    /**
     * Where the section's button leads, as the server sends it.
     */
    private JumpBean jump;

    public JumpBean getJump() {
        return jump;
    }
}
