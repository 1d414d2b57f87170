package com.fensato.shoppingguide.model.response;

import com.fensato.shoppingguide.model.RushBuyRoundBean;

import java.util.List;

/**
 * The rounds of the timed sale: {"status":0,"time":<ms>,"data":[round, ...]}.
 */
public class ResponseDdqRounds {

    private int status;
    private long time;
    private List<RushBuyRoundBean> data;

    public List<RushBuyRoundBean> getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    public long getTime() {
        return time;
    }
}
