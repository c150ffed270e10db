/*
 * Wraps one SQLite table, named at construction, with update, insert, query and key-value lookup
 * helpers for subclasses. It takes its connection from the DatabaseManager singleton when built,
 * so DatabaseManager.initialize must already have run, and it keeps that connection for its whole
 * life.
 */
package com.seldelix.mobilestudy.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Base class for all tables
 */

public abstract class BaseTable {

    private String tableName = null;
    private SQLiteDatabase database = null;

    public BaseTable(String tableName) {
        super();
        this.tableName = tableName;
        database = DatabaseManager.getInstance().getDatabase();
    }

    /**
     * Matches rows whose column named by field equals id, which is bound as an argument, and
     * returns how many rows changed; update(values, "version", "key") builds key=? with args
     * [version].
     */
    public int update(ContentValues values, String id, String field) {
        int count = 0;

        count = database
                .update(tableName, values, field +  "=?", new String[] {id});

        return count;
    }

    public long insert(ContentValues values) {
        return this.database.insert(tableName, null, values);
    }

    /**
     * whereClause is used as given, with no bound arguments; null selects every row.
     */
    public Cursor query(String[] columnNames, String whereClause) {
        return database.query(this.tableName, columnNames,
                whereClause, null, null, null, null);
    }

    public String getTableName() {
        return tableName;
    }

    public String getValue(String key) {
        String VALUE = "";
        try {
            Cursor cursor = database.query(this.tableName,
                    new String[] {DbConstants.COLUMN_VALUE}, DbConstants.COLUMN_KEY + "=?",
                    new String[] {key}, null, null, null);
            // With no matching row the value stays "".
            if (cursor.moveToFirst())
                VALUE = cursor.getString(cursor.getColumnIndexOrThrow(DbConstants.COLUMN_VALUE));
            cursor.close();
        } catch (Exception e){}
        return VALUE;
    }

    public SQLiteDatabase getDatabase() {
        return database;
    }

    public void close(){
        database.close();
    }
}
