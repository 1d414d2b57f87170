package com.fensato.shoppingguide.page.personal.login.bean;

import com.fensato.shoppingguide.model.db.User_Info;

/**
 * Answer of r=user/login: {"status":0,"data":{User_Info fields}} or {"status":n,"msg":"..."}.
 */
public class ResponseUserLogin {

    private int status;
    private String msg;
    private User_Info data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public User_Info getData() {
        return data;
    }
}
