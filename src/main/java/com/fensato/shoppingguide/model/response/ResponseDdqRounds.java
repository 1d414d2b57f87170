package com.fensato.shoppingguide.model.response;

import com.fensato.shoppingguide.model.RushBuyRoundBean;

import java.util.List;

/**
 * The rounds of the timed sale: {"status":0,"time":<ms>,"data":[round, ...]}.
 */
public class ResponseDdqRounds extends ApiResponse<List<RushBuyRoundBean>> {

}
