/*
 * Holds the database file name and schema version, plus the column names, property keys and seeded
 * defaults of the key-value properties table.
 */
package com.seldelix.mobilestudy.database;

public class DbConstants {

    public static String DATABASE_NAME = "seldelix_mobilestudy.db";
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade, which drops and recreates both tables.
     */
    public static int DATABASE_VERSION = 2;

    /* System Table */
    public static String SYSTEM_PROPERTIES_TABLE = "system_properties";
    public static String COLUMN_ID = "_id";
    public static String COLUMN_KEY = "key";
    public static String COLUMN_VALUE = "value";
    public static String COLUMN_DATE = "date";
    public static String TC_AGREED_KEY = "isTCAgreed";
    public static boolean TC_AGREED_DEFAULT = false;
    public static String LICENSE_KEY = "haveLicense";
    public static boolean LICENSE_DEFAULT = false;
    public static String VERSION_KEY= "version";
    /**
     * getVersion stores this as the value when it first inserts the version row.
     */
    public static String EMPTY_VALUE = "";
    public static String PRODUCT_ID_KEY= "productId";
    public static boolean PRODUCT_FLAG_DEFAULT = false;

    public static String RESTORED_KEY = "transactionsRestored";
    public static boolean RESTORED_DEFAULT = false;
}
