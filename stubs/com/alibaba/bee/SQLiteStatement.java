/*
 * Stand-in for the host app's bee database library (com.alibaba.bee), which no registry serves: a
 * compiled statement, handed on to Android's.
 */
package com.alibaba.bee;

public class SQLiteStatement {
    public final android.database.sqlite.SQLiteStatement statement;

    public SQLiteStatement(android.database.sqlite.SQLiteStatement statement) {
        this.statement = statement;
    }

    public void bindNull(int index) {
        statement.bindNull(index);
    }

    public void bindLong(int index, long value) {
        statement.bindLong(index, value);
    }

    public void bindString(int index, String value) {
        statement.bindString(index, value);
    }

    public long executeInsert() {
        return statement.executeInsert();
    }

    public void clearBindings() {
        statement.clearBindings();
    }

    public void close() {
        statement.close();
    }

    public void execute() {
        statement.execute();
    }

    public void bindAllArgsAsStrings(String... args) {
        statement.bindAllArgsAsStrings(args);
    }
}
