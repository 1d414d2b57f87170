/*
 * Adds the server's msg text to the shared response shape. The login page shows it when status is
 * nonzero or data is null.
 */
package com.fensato.shoppingguide.page.personal.login.bean;

import com.fensato.shoppingguide.model.db.User_Info;
import com.fensato.shoppingguide.model.response.ApiResponse;

/**
 * Answer of r=user/login: {"status":0,"data":{User_Info fields}} or {"status":n,"msg":"..."}.
 */
public class ResponseUserLogin extends ApiResponse<User_Info> {

    private String msg;

    public String getMsg() {
        return msg;
    }
}
