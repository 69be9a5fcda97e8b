// Stand-in for LitePal's ORM: a query with its where-conditions.
package org.litepal.crud;

import java.util.List;

public class ClusterQuery {
    private final String[] conditions;

    ClusterQuery(String[] conditions) {
        this.conditions = conditions;
    }

    public <T> List<T> find(Class<T> type) {
        return DataSupport.query(type, conditions);
    }
}
