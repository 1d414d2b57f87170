// Stand-in for LitePal 1.x's org.litepal.crud.ClusterQuery (JCenter only): a query built from where(...) conditions.
package org.litepal.crud;

import java.util.List;

public class ClusterQuery {

    private final String[] mConditions;
    private String mOrderBy;

    ClusterQuery(String[] conditions) {
        mConditions = conditions;
    }

    public ClusterQuery order(String column) {
        mOrderBy = column;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return DataSupport.query(modelClass, mConditions, mOrderBy, null);
    }
}
