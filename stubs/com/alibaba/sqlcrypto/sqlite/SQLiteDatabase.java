/*
 * Stand-in for the host app's encrypted SQLite (com.alibaba.sqlcrypto), which no registry serves:
 * deleting a database file with its journal files, as the platform's SQLite does.
 */
package com.alibaba.sqlcrypto.sqlite;

import java.io.File;

public final class SQLiteDatabase {
    private SQLiteDatabase() {
    }

    public static boolean deleteDatabase(File file) {
        return android.database.sqlite.SQLiteDatabase.deleteDatabase(file);
    }
}
