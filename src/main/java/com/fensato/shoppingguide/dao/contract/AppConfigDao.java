/*
 * Query contract for stored App_Config rows, selected by a where clause and ordered by the given
 * order.
 */
package com.fensato.shoppingguide.dao.contract;

import com.fensato.shoppingguide.model.db.App_Config;

import java.util.List;

public interface AppConfigDao {

    List<App_Config> query(String where, String orderBy);
}
