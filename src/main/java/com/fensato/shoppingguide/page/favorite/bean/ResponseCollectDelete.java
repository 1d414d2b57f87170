/*
 * Carries the status code and message of a favourites delete answer; CollectPresenterImpl only
 * logs the two values.
 */
package com.fensato.shoppingguide.page.favorite.bean;

/**
 * Answer of r=collect/delete-collect: {"status":0,...} or {"status":n,"msg":"..."}.
 */
public class ResponseCollectDelete {

    private int status;
    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
