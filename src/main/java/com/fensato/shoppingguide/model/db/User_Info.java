/*
 * Holds a user's profile and Alipay binding details as a LitePal DataSupport record, so an
 * instance can be saved to and loaded from the local database with its fields as columns. Every
 * accessor is a plain get or set with no checking or conversion, so null strings and any int value
 * pass straight through.
 */
package com.fensato.shoppingguide.model.db;

import org.litepal.crud.DataSupport;

public class User_Info extends DataSupport{
    private String alipay_account;
    private int alipay_bind;
    private String alipay_name;
    private int tb_auth;
    /**
     * The int gender and its string form are set separately, and nothing here keeps the two in
     * step, so a caller changing one must also set the other.
     */
    private int u_gender;
    private String u_gender_str;
    private String u_id;
    private String u_nickname;
    private String u_phone;
    private String u_pic;

    /**
     * Read through isLogin() and written through setLogin(); it stays false until set.
     */
    private boolean isLogin;

    public String getAlipay_account() {
        return alipay_account;
    }

    public int getAlipay_bind() {
        return alipay_bind;
    }

    public String getAlipay_name() {
        return alipay_name;
    }

    public int getTb_auth() {
        return tb_auth;
    }

    public int getU_gender() {
        return u_gender;
    }

    public String getU_gender_str() {
        return u_gender_str;
    }

    public String getU_id() {
        return u_id;
    }

    public String getU_nickname() {
        return u_nickname;
    }

    public String getU_phone() {
        return u_phone;
    }

    public String getU_pic() {
        return u_pic;
    }

    public boolean isLogin() {
        return isLogin;
    }

    public void setAlipay_account(String alipay_account) {
        this.alipay_account = alipay_account;
    }

    public void setAlipay_bind(int alipay_bind) {
        this.alipay_bind = alipay_bind;
    }

    public void setAlipay_name(String alipay_name) {
        this.alipay_name = alipay_name;
    }

    public void setLogin(boolean login) {
        isLogin = login;
    }

    public void setTb_auth(int tb_auth) {
        this.tb_auth = tb_auth;
    }

    public void setU_gender(int u_gender) {
        this.u_gender = u_gender;
    }

    public void setU_gender_str(String u_gender_str) {
        this.u_gender_str = u_gender_str;
    }

    public void setU_id(String u_id) {
        this.u_id = u_id;
    }

    public void setU_nickname(String u_nickname) {
        this.u_nickname = u_nickname;
    }

    public void setU_phone(String u_phone) {
        this.u_phone = u_phone;
    }

    public void setU_pic(String u_pic) {
        this.u_pic = u_pic;
    }
}
