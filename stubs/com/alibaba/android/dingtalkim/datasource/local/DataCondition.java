/*
 * Stand-in for the host app's IM module (dingtalkim.datasource.local), which no registry serves:
 * how the conditions of a local query are joined.
 */
package com.alibaba.android.dingtalkim.datasource.local;

public enum DataCondition {
    AND(" AND "),
    OR(" OR ");

    private final String name;

    DataCondition(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
