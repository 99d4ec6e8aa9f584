/*
 * Stand-in for the host app's bee database library (com.alibaba.bee), which no registry serves: a
 * row whose @DBColumn fields bind, in column order, to a compiled statement.
 */
package com.alibaba.bee.impl.table;

import com.alibaba.bee.DatabaseUtils;
import com.alibaba.bee.SQLiteStatement;

import java.lang.reflect.Field;

public class BaseTableEntry implements TableEntry {

    public void bindArgs(SQLiteStatement statement) {
        int index = 1;
        for (Field field : DatabaseUtils.getColumnFields(getClass())) {
            try {
                Object value = field.get(this);
                if (value == null) {
                    statement.bindNull(index);
                } else if (value instanceof Number) {
                    statement.bindLong(index, ((Number) value).longValue());
                } else if (value instanceof Boolean) {
                    statement.bindLong(index, (Boolean) value ? 1 : 0);
                } else {
                    statement.bindString(index, value.toString());
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            index++;
        }
    }
}
