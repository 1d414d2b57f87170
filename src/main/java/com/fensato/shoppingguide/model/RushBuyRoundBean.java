package com.fensato.shoppingguide.model;

import java.io.Serializable;

/**
 * One round of a timed sale, carried as the argument "page_obj" of its goods list page.
 */
public class RushBuyRoundBean implements Serializable {

    /**
     * The round's start, "yyyy-MM-dd HH:mm:ss"; the server knows the round's goods by it.
     */
    private String round;

    /**
     * The round's start as shown on its tab, e.g. "10:00".
     */
    private String round_show;

    /**
     * 0 ended, 1 running (the current round), 2 upcoming.
     */
    private int status;

    /**
     * The status as shown under the time on the round's tab.
     */
    private String status_text;

    /**
     * Send this, not round_show, to ask for the round's goods; round_show lacks the date.
     */
    public String getRound() {
        return round;
    }

    public String getRound_show() {
        return round_show;
    }

    /**
     * 1 marks the running round; 0 and 2 are the rounds before and after it.
     */
    public int getStatus() {
        return status;
    }

    public String getStatus_text() {
        return status_text;
    }
}
