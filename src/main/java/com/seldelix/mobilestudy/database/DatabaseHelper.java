/*
 * Creates and upgrades the app's SQLite schema through the SQLiteOpenHelper callbacks, which run
 * when DatabaseManager.open asks for a writable database. Creation builds the properties table,
 * seeds three key rows with false defaults, then builds the score table, and marks the shared
 * DatabaseManager as created. An upgrade drops both tables and reruns creation, so a version
 * change leaves empty tables with fresh defaults.
 */
package com.seldelix.mobilestudy.database;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

/**
 * Database helper class for creating tables and upgrading them
 */

class DatabaseHelper extends SQLiteOpenHelper {

    private static final String CREATE_TABLE_SQL = "CREATE TABLE " + DbConstants.SYSTEM_PROPERTIES_TABLE
            + "(" + DbConstants.COLUMN_ID  + " INTEGER PRIMARY KEY autoincrement, "
            + DbConstants.COLUMN_KEY + " TEXT not null,"
            + DbConstants.COLUMN_VALUE + " TEXT not null,"
            + DbConstants.COLUMN_DATE + " " + "TIMESTAMP DEFAULT CURRENT_TIMESTAMP" + ");";

    /**
     * The boolean default is concatenated into the SQL, so the stored value is the text false.
     */
    private static final String INSERT_TC_AGREED_SQL = "INSERT INTO " + DbConstants.SYSTEM_PROPERTIES_TABLE + " ("
            +DbConstants.COLUMN_KEY + " ," + DbConstants.COLUMN_VALUE + ") VALUES ('" +
            DbConstants.TC_AGREED_KEY + "' , '" +
            DbConstants.TC_AGREED_DEFAULT + "' );";

    private static final String INSERT_LICENSE_SQL = "INSERT INTO " + DbConstants.SYSTEM_PROPERTIES_TABLE + " ("
            +DbConstants.COLUMN_KEY + " ," + DbConstants.COLUMN_VALUE + ") VALUES ('" +
            DbConstants.LICENSE_KEY + "' , '" +
            DbConstants.LICENSE_DEFAULT + "' );";


    private static final String INSERT_RESTORED_SQL = "INSERT INTO " + DbConstants.SYSTEM_PROPERTIES_TABLE + " ("
            +DbConstants.COLUMN_KEY + " ," + DbConstants.COLUMN_VALUE + ") VALUES ('" +
            DbConstants.RESTORED_KEY + "' , '" +
            DbConstants.RESTORED_DEFAULT + "' );";

    DatabaseHelper(Context context) {
        super(context, DbConstants.DATABASE_NAME, null,
                DbConstants.DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        // A failing statement skips every later one in this block; the error is logged and not
        // rethrown, so opening the database still goes ahead.
        try{
            database.execSQL(CREATE_TABLE_SQL);
            Log.i("Insert", INSERT_TC_AGREED_SQL);
            database.execSQL(INSERT_TC_AGREED_SQL);
            database.execSQL(INSERT_LICENSE_SQL);
            database.execSQL(INSERT_RESTORED_SQL);
            database.execSQL(ScoreSummaryTable.CREATE_TABLE_SQL);
        }catch(SQLException sex) {
            Log.e(DatabaseManager.TAG, sex.getMessage(), sex);
        }
        DatabaseManager.getInstance().setDbCreated(true);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.w(DatabaseManager.TAG, "Upgrading database from version "
                + oldVersion + " to " + newVersion
                + ", which will destroy all old data");
        // Both tables are dropped before onCreate because its CREATE TABLE statements have no IF
        // NOT EXISTS and would clash with the old tables.
        db.execSQL("DROP TABLE IF EXISTS " + DbConstants.SYSTEM_PROPERTIES_TABLE);
        db.execSQL("DROP TABLE IF EXISTS " + ScoreSummaryTable.TABLE_NAME);
        onCreate(db);
    }

}
