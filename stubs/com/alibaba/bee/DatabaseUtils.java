/*
 * Stand-in for the host app's bee database library (com.alibaba.bee), which no registry serves:
 * reads an entry class's @DBColumn fields, in their sort order, into column lists and statements.
 */
package com.alibaba.bee;

import com.alibaba.bee.impl.table.DBColumn;
import com.alibaba.bee.impl.table.TableEntry;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class DatabaseUtils {

    private DatabaseUtils() {
    }

    public static List<Field> getColumnFields(Class<?> table) {
        List<Field> fields = new ArrayList<>();
        for (Field field : table.getDeclaredFields()) {
            if (field.getAnnotation(DBColumn.class) != null) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        Collections.sort(fields, new Comparator<Field>() {
            @Override
            public int compare(Field a, Field b) {
                return Integer.compare(a.getAnnotation(DBColumn.class).sort(), b.getAnnotation(DBColumn.class).sort());
            }
        });
        return fields;
    }

    public static String[] getColumnNames(Class<? extends TableEntry> table) {
        List<Field> fields = getColumnFields(table);
        String[] names = new String[fields.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = fields.get(i).getAnnotation(DBColumn.class).name();
        }
        return names;
    }

    public static String getReplaceStatement(Class<? extends TableEntry> table, String tableName) {
        String[] names = getColumnNames(table);
        StringBuilder sql = new StringBuilder("REPLACE INTO ").append(tableName).append(" (");
        StringBuilder marks = new StringBuilder();
        for (int i = 0; i < names.length; i++) {
            sql.append(i == 0 ? "" : ",").append(names[i]);
            marks.append(i == 0 ? "?" : ",?");
        }
        return sql.append(") VALUES (").append(marks).append(")").toString();
    }

    public static String getInsertStatement(Class<? extends TableEntry> table, String tableName) {
        return "INSERT" + getReplaceStatement(table, tableName).substring("REPLACE".length());
    }
}
