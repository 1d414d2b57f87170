/*
 * Implements AppConfigDao on LitePal: the where clause and the order are passed to LitePal
 * unchanged, and the matching App_Config rows are returned.
 */
package com.fensato.shoppingguide.dao;

import com.fensato.shoppingguide.dao.contract.AppConfigDao;
import com.fensato.shoppingguide.model.db.App_Config;

import org.litepal.crud.DataSupport;

import java.util.List;

public class AppConfigDaoImpl implements AppConfigDao {

    @Override
    public List<App_Config> query(String where, String orderBy) {
        return DataSupport.where(where).order(orderBy).find(App_Config.class);
    }
}
