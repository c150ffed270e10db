/*
 * Defines the schema of the score table and reads its rows back as ScoreSummary objects.
 * DatabaseHelper runs CREATE_TABLE_SQL during database creation, while insert and update come from
 * BaseTable. findScores filters by module id and qp id together, walks the cursor once and copies
 * each column into a new ScoreSummary, so callers get one object per matching row.
 */
package com.seldelix.mobilestudy.database;

import android.database.Cursor;
import com.seldelix.mobilestudy.model.ScoreSummary;

import java.util.ArrayList;
import java.util.List;

public class ScoreSummaryTable extends BaseTable {

    public static String TABLE_NAME = "score_summary";
    public static String COLUMN_ID  = "_id";
    public static String COLUMN_MODULE_ID = "module_id";
    public static String COLUMN_QP_ID = "qp_id";
    public static String COLUMN_TIME_TAKEN  = "time_taken";
    public static String COLUMN_CORRECT_ANSWER  = "correct_answer";
    public static String COLUMN_WRONG_ANSWER  = "wrong_answer";
    public static String COLUMN_UNANSWERED  = "unanswered";
    public static String COLUMN_START_TIME  = "start_time_stamp";
    public static String COLUMN_END_TIME  = "end_time_stamp";
    public static String COLUMN_SCORE  = "score";

    /**
     * The id, module id, qp id and time taken columns are required, while the four integer count
     * columns may be null; both timestamp columns default to the time of insert.
     */
    public static String CREATE_TABLE_SQL = "CREATE TABLE " + ScoreSummaryTable.TABLE_NAME
            + "(" + ScoreSummaryTable.COLUMN_ID  + " INTEGER PRIMARY KEY autoincrement, "
            + ScoreSummaryTable.COLUMN_MODULE_ID  + " TEXT not null,"
            + ScoreSummaryTable.COLUMN_QP_ID + " TEXT not null,"
            + ScoreSummaryTable.COLUMN_TIME_TAKEN + " TEXT not null,"
            + ScoreSummaryTable.COLUMN_CORRECT_ANSWER + " INTEGER,"
            + ScoreSummaryTable.COLUMN_WRONG_ANSWER + " INTEGER,"
            + ScoreSummaryTable.COLUMN_UNANSWERED + " INTEGER,"
            + ScoreSummaryTable.COLUMN_SCORE + " INTEGER,"
            + ScoreSummaryTable.COLUMN_START_TIME + " " + "TIMESTAMP DEFAULT CURRENT_TIMESTAMP,"
            + ScoreSummaryTable.COLUMN_END_TIME + " " + "TIMESTAMP DEFAULT CURRENT_TIMESTAMP" + ");";


    /**
     * The table name is passed in rather than fixed, so callers must pass TABLE_NAME for the
     * column constants to match the table queried.
     */
    public ScoreSummaryTable(String tableName) {
        super(tableName);
    }

    /**
     * Returns a raw List of ScoreSummary in the order SQLite yields the rows; it is empty when
     * nothing matches or the query itself fails.
     */
    public List findScores(String moduleId, String qpId) {
        List list = new ArrayList();
        Cursor cursor = null;

        try {
            // A null column array selects every column, and both ids are bound as arguments, so a
            // row must match both.
            cursor = getDatabase().query(getTableName(), null,
                    COLUMN_MODULE_ID + "=?" +
                    " and "+
                    COLUMN_QP_ID + "=?",
                    new String[] {moduleId, qpId}, null, null, null);
            if(cursor != null && cursor.moveToFirst()) {
                do {
                    ScoreSummary scoreSummary = new ScoreSummary();
                    scoreSummary.setId(cursor.getString(cursor.getColumnIndexOrThrow(ScoreSummaryTable.COLUMN_ID)));
                    scoreSummary.setModuleId(cursor.getString(cursor.getColumnIndexOrThrow(ScoreSummaryTable.COLUMN_MODULE_ID)));
                    scoreSummary.setQpId(cursor.getString(cursor.getColumnIndexOrThrow(ScoreSummaryTable.COLUMN_QP_ID)));
                    scoreSummary.setStartTime(cursor.getString(cursor.getColumnIndexOrThrow(ScoreSummaryTable.COLUMN_START_TIME)));
                    scoreSummary.setEndTime(cursor.getString(cursor.getColumnIndexOrThrow(ScoreSummaryTable.COLUMN_END_TIME)));
                    // Column positions are looked up by name on every row; a missing column
                    // throws, which ends the loop and returns the rows read so far.
                    scoreSummary.setCorrectAnswers(cursor.getInt(cursor.getColumnIndexOrThrow(ScoreSummaryTable.COLUMN_CORRECT_ANSWER)));
                    scoreSummary.setWrongAnswers(cursor.getInt(cursor.getColumnIndexOrThrow(ScoreSummaryTable.COLUMN_WRONG_ANSWER)));
                    scoreSummary.setScore(cursor.getInt(cursor.getColumnIndexOrThrow(ScoreSummaryTable.COLUMN_SCORE)));
                    scoreSummary.setUnanswered(cursor.getInt(cursor.getColumnIndexOrThrow(ScoreSummaryTable.COLUMN_UNANSWERED)));
                    scoreSummary.setTimeTaken(cursor.getString(cursor.getColumnIndexOrThrow(ScoreSummaryTable.COLUMN_TIME_TAKEN)));

                    list.add(scoreSummary);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally{
            // The cursor is closed on every path, including after an exception.
            if(cursor != null){
                cursor.close();
            }
        }
        return list;
    }
}
