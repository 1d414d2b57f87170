/*
 * A LitePal DataSupport record pairing a long rid with a long server time and an int is_like
 * state; its accessors copy values in and out without checks.
 */
package com.fensato.shoppingguide.model.db;

import org.litepal.crud.DataSupport;

/**
 * 喜欢记录
 */
public class Xbtj_Like extends DataSupport {
    private long rid;
    private long server_time;
    private int is_like;

    public int getIs_like() {
        return is_like;
    }

    public long getRid() {
        return rid;
    }

    public long getServer_time() {
        return server_time;
    }

    public void setIs_like(int is_like) {
        this.is_like = is_like;
    }

    public void setRid(long rid) {
        this.rid = rid;
    }

    public void setServer_time(long server_time) {
        this.server_time = server_time;
    }
}
