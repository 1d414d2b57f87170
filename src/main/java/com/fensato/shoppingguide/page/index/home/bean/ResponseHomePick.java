package com.fensato.shoppingguide.page.index.home.bean;

import com.fensato.shoppingguide.model.response.ApiResponse;
import com.fensato.shoppingguide.page.index.home.obj.HomePickData;

import java.util.List;

/**
 * The modules of the pick page, in order: {"status":0,"time":<ms>,"data":[{module},…]}.
 */
public class ResponseHomePick extends ApiResponse<List<HomePickData>> {

}
