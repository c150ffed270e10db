/*
 * Reads and writes named properties in the key-value properties table built by DatabaseHelper.
 * Each method first probes for the key with a LIKE query, then reads the value through
 * BaseTable.getValue, updates the row by key, or inserts a new key row. getVersion creates the
 * version row on its first call, so setVersion, which only updates, changes nothing until
 * getVersion has run once.
 */
package com.seldelix.mobilestudy.database;

import android.content.ContentValues;
import android.database.Cursor;
import android.util.Log;

/**
 *  Query properties table to get value of property
 */
public class SystemPropertiesTable extends BaseTable {


    public SystemPropertiesTable(String tableName) {
        super(tableName);
    }

    /**
     * Stores value under the key productId: a new row when no key matches, otherwise every row
     * whose key equals productId gets the new value.
     */
    public void upsertProduct(String value, String productId){
        Cursor cursor = queryKeyLike(productId);
        if(cursor.getCount() == 0){
            Log.i(SystemPropertiesTable.class.getName(), "insert row(productId of the product the user has purchased)" +
                    " into Database" + productId);
            ContentValues values = new ContentValues();
            values.put(DbConstants.COLUMN_KEY, productId);
            values.put(DbConstants.COLUMN_VALUE, value);
            this.insert(values);
        }else{
            Log.i(SystemPropertiesTable.class.getName(), "update product into Database");
            ContentValues values = new ContentValues();
            values.put(DbConstants.COLUMN_VALUE, value);
            this.update(values, productId, DbConstants.COLUMN_KEY);
        }
        cursor.close();
    }

    public void setVersion(String version) {
        ContentValues values = new ContentValues();
        values.put(DbConstants.COLUMN_VALUE, version);
        this.update(values, DbConstants.VERSION_KEY, DbConstants.COLUMN_KEY);
    }

    /**
     * Returns "" when the key is absent, its value is empty, or the query throws.
     */
    public String getPropertyValue(String key){
        String VALUE = "";
        try {
            Cursor cursor = queryKeyLike(key);
            if(cursor.getCount() != 0) {
                VALUE = getValue(key);
            }
            cursor.close();
        } catch(Exception e) {
            e.printStackTrace();
        }
        return VALUE;
    }

    /**
     * Only the key column is fetched, because callers use this cursor just for its row count.
     */
    private Cursor queryKeyLike(String key) {
        return getDatabase().query(getTableName(), new String[]{"key"},
                DbConstants.COLUMN_KEY + " like ?", new String[]{key},
                null, null, null);
    }


    /**
     * The first call inserts the version row with an empty value and returns ""; later calls
     * return the stored value.
     */
    public String getVersion(){
        String VALUE ="";
        String whereClause = DbConstants.COLUMN_KEY + " like '" + DbConstants.VERSION_KEY + "'";
        Cursor cursor = query(new String[]{"key"}, whereClause);
        if(cursor.getCount() != 0) {
            VALUE = getValue(DbConstants.VERSION_KEY);
        }else{
            Log.i(SystemPropertiesTable.class.getName(), "insert row(version)" +
                    " into Database");
            ContentValues values = new ContentValues();
            values.put(DbConstants.COLUMN_KEY, DbConstants.VERSION_KEY);
            values.put(DbConstants.COLUMN_VALUE, DbConstants.EMPTY_VALUE);
            this.insert(values);
        }
        cursor.close();
        return VALUE;
    }



}
