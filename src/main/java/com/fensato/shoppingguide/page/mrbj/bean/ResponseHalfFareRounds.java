package com.fensato.shoppingguide.page.mrbj.bean;

import com.fensato.shoppingguide.model.RushBuyRoundBean;

import java.util.List;

/**
 * The day's half-price rounds: {"status":0,"time":<ms>,"data":{"rounds":[{"round_show"}],"current":i}}.
 */
public class ResponseHalfFareRounds {

    private int status;
    private long time;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    public long getTime() {
        return time;
    }

    public static class DataBean {

        private List<RushBuyRoundBean> rounds;
        private int current;

        public List<RushBuyRoundBean> getRounds() {
            return rounds;
        }

        public int getCurrent() {
            return current;
        }
    }
}
