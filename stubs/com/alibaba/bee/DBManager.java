/*
 * Stand-in for the host app's bee database library (com.alibaba.bee), which no registry serves:
 * one SQLite database a name in the app's database folder; an entry class's table (an _id key,
 * its @DBColumn columns and unique indexes) is made the first time the class is used there.
 */
package com.alibaba.bee;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.alibaba.bee.impl.table.DBColumn;
import com.alibaba.bee.impl.table.DBTable;
import com.alibaba.bee.impl.table.TableEntry;
import com.alibaba.doraemon.Doraemon;

import java.io.File;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class DBManager {

    private static final DBManager INSTANCE = new DBManager();

    private final Map<String, SQLiteDatabase> databases = new HashMap<>();
    private final Set<String> tables = new HashSet<>();

    public static DBManager getInstance() {
        return INSTANCE;
    }

    public synchronized SQLiteDatabase getDatabase(String dbName) {
        SQLiteDatabase db = databases.get(dbName);
        if (db == null || !db.isOpen()) {
            File file = Doraemon.getContext().getDatabasePath(dbName);
            file.getParentFile().mkdirs();
            db = SQLiteDatabase.openOrCreateDatabase(file, null);
            databases.put(dbName, db);
        }
        return db;
    }

    private synchronized SQLiteDatabase open(String dbName, Class<? extends TableEntry> table) {
        SQLiteDatabase db = getDatabase(dbName);
        DBTable name = table.getAnnotation(DBTable.class);
        if (name != null && tables.add(dbName + "/" + name.name())) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(name.name())
                    .append(" (_id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field field : DatabaseUtils.getColumnFields(table)) {
                Class<?> type = field.getType();
                boolean integer = type == long.class || type == int.class || type == boolean.class
                        || type == Long.class || type == Integer.class;
                sql.append(", ").append(field.getAnnotation(DBColumn.class).name()).append(integer ? " INTEGER" : " TEXT");
            }
            db.execSQL(sql.append(")").toString());
            for (Field field : DatabaseUtils.getColumnFields(table)) {
                DBColumn column = field.getAnnotation(DBColumn.class);
                if (!column.uniqueIndexName().isEmpty()) {
                    db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS " + column.uniqueIndexName() + " ON "
                            + name.name() + " (" + column.name() + ")");
                }
            }
        }
        return db;
    }

    public Cursor query(String dbName, Class<? extends TableEntry> table, String tableName, String[] columns,
                        String selection, String[] selectionArgs, String orderBy, String limit) {
        return open(dbName, table).query(tableName, columns, selection, selectionArgs, null, null, orderBy, limit);
    }

    public Cursor queryRaw(String dbName, Class<? extends TableEntry> table, String sql, String[] selectionArgs) {
        return open(dbName, table).rawQuery(sql, selectionArgs);
    }

    public SQLiteStatement compileStatement(String dbName, Class<? extends TableEntry> table, String sql) {
        return new SQLiteStatement(open(dbName, table).compileStatement(sql));
    }

    public int delete(String dbName, Class<? extends TableEntry> table, String tableName, String whereClause,
                      String[] whereArgs) {
        return open(dbName, table).delete(tableName, whereClause, whereArgs);
    }

    public int update(String dbName, Class<? extends TableEntry> table, String tableName, ContentValues values,
                      String whereClause, String[] whereArgs) {
        return open(dbName, table).update(tableName, values, whereClause, whereArgs);
    }

    public void beginTransaction(String dbName) {
        getDatabase(dbName).beginTransaction();
    }

    public void setTransactionSuccessful(String dbName) {
        getDatabase(dbName).setTransactionSuccessful();
    }

    public void endTransaction(String dbName) {
        getDatabase(dbName).endTransaction();
    }

    /** Closes the database if it is open, then deletes its file and journals. */
    public synchronized boolean deleteDatabase(File file) {
        for (java.util.Iterator<Map.Entry<String, SQLiteDatabase>> it = databases.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, SQLiteDatabase> entry = it.next();
            if (file.getPath().equals(entry.getValue().getPath())) {
                entry.getValue().close();
                it.remove();
            }
        }
        return SQLiteDatabase.deleteDatabase(file);
    }

    /** Runs the work in one transaction of the database: committed when it returns, rolled back when it throws. */
    public void execInTransaction(String dbName, Runnable work, Object listener) {
        SQLiteDatabase db = getDatabase(dbName);
        db.beginTransaction();
        try {
            work.run();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public void execRaw(String dbName, String sql) {
        getDatabase(dbName).execSQL(sql);
    }
}
