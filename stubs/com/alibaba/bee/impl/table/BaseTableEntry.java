/*
 * Stand-in for the host app's bee database library (com.alibaba.bee), which no registry serves: a
 * row (its id and its @DBColumn fields) that binds, in column order, to a compiled statement and
 * is read back from a cursor.
 */
package com.alibaba.bee.impl.table;

import com.alibaba.bee.DatabaseUtils;
import com.alibaba.bee.SQLiteStatement;

import java.lang.reflect.Field;

public class BaseTableEntry implements TableEntry {

    /** The row id that every table has. */
    public long _id;

    /** The row id, then the entry's columns in their order. */
    public static String[] getColumnNames(Class<? extends TableEntry> table) {
        String[] names = DatabaseUtils.getColumnNames(table);
        String[] all = new String[names.length + 1];
        all[0] = "_id";
        System.arraycopy(names, 0, all, 1, names.length);
        return all;
    }

    /** Reads the row id and the entry's columns from the cursor's current row. */
    public void fillWithCursor(android.database.Cursor cursor) {
        int id = cursor.getColumnIndex("_id");
        if (id >= 0) {
            _id = cursor.getLong(id);
        }
        for (Field field : DatabaseUtils.getColumnFields(getClass())) {
            int index = cursor.getColumnIndex(field.getAnnotation(DBColumn.class).name());
            if (index < 0 || cursor.isNull(index)) {
                continue;
            }
            try {
                Class<?> type = field.getType();
                if (type == long.class || type == Long.class) {
                    field.set(this, cursor.getLong(index));
                } else if (type == int.class || type == Integer.class) {
                    field.set(this, cursor.getInt(index));
                } else if (type == boolean.class || type == Boolean.class) {
                    field.set(this, cursor.getInt(index) != 0);
                } else {
                    field.set(this, cursor.getString(index));
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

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
