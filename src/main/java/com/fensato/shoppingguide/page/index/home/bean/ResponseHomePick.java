package com.fensato.shoppingguide.page.index.home.bean;

import com.fensato.shoppingguide.page.index.home.obj.HomePickData;

import java.util.List;

/**
 * The modules of the pick page, in order: {"status":0,"time":<ms>,"data":[{module},…]}.
 */
public class ResponseHomePick {

    private int status;
    private long time;
    private List<HomePickData> data;

    public int getStatus() {
        return status;
    }

    public long getTime() {
        return time;
    }

    public List<HomePickData> getData() {
        return data;
    }
}
