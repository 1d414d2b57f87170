package com.fensato.shoppingguide.model.response;

/**
 * Every answer of the API: {"status":0,"time":<ms>,"data":...}; a status other than 0 is an error.
 */
public class ApiResponse<T> {

    private int status;
    /**
     * In milliseconds; GoodsListPresenterBase stores it divided by 1000.
     */
    private long time;
    private T data;

    public int getStatus() {
        return status;
    }

    public long getTime() {
        return time;
    }

    public T getData() {
        return data;
    }
}
