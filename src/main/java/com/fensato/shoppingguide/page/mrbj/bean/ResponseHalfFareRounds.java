/*
 * Wraps the list of the day's half-price rounds, each a RushBuyRoundBean, together with the int
 * current taken from the answer's data object.
 */
package com.fensato.shoppingguide.page.mrbj.bean;

import com.fensato.shoppingguide.model.RushBuyRoundBean;
import com.fensato.shoppingguide.model.response.ApiResponse;

import java.util.List;

/**
 * The day's half-price rounds: {"status":0,"time":<ms>,"data":{"rounds":[{"round_show"}],"current":i}}.
 */
public class ResponseHalfFareRounds extends ApiResponse<ResponseHalfFareRounds.DataBean> {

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
