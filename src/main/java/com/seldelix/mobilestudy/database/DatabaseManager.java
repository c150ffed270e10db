package com.seldelix.mobilestudy.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * Database manager
 */
public class DatabaseManager {

    static final String TAG = DatabaseManager.class.getName();

    private static DatabaseManager instance = null;
    private SQLiteDatabase database = null;
    private DatabaseHelper helper;
    private Context context = null;
    private boolean dbCreated = false;

    private DatabaseManager() {
        // Exists only to defeat instantiation.
    }

    /** Used for initialization */
    private DatabaseManager(Context context) {
        this.context = context;
        dbCreated = false;
    }

    /**
     * Method used to create the single instance of the class.
     *
     * @param context
     *            Parameter used for creating database.
     */
    public static void initialize(Context context) {
        // Only the first call takes effect; later contexts are ignored.
        if (instance == null)
            instance = new DatabaseManager(context);
    }

    /**
     * Null until initialize has been called, so callers before that get a NullPointerException.
     */
    public static DatabaseManager getInstance() {
        return instance;
    }

    /**
     * Method to open the database. Creates the database if not present.
     *
     */
    public void open() {
        helper = new DatabaseHelper(context);
        database = helper.getWritableDatabase();
    }

    public void setDbCreated(boolean dbCreated) {
        this.dbCreated = dbCreated;
    }

    /**
     * Reopens through a new helper whenever the handle is missing or closed, so callers may get a
     * different handle than before.
     */
    public SQLiteDatabase getDatabase() {
        if (database == null || (database != null && !database.isOpen())) {
            open();
        }
        return database;
    }

    public void  closeDatabase(){
        // Throws if called before the database was ever opened, since database is still null then.
        if(database.isOpen()) {
            database.close();
        }
        dbCreated = false;
    }
}
