/*
 * One row of the LitePal-backed App_Config table, holding an app URL and a share model as strings;
 * this class only reads them.
 */
package com.fensato.shoppingguide.model.db;

import org.litepal.crud.DataSupport;

public class App_Config extends DataSupport {

    private String app_url;
    private String app_share_model;

    public String getApp_share_model() {
        return app_share_model;
    }

    public String getApp_url() {
        return app_url;
    }
}
