package com.seldelix.mobilestudy.view.analytics;

import android.content.ContentValues;

import com.seldelix.mobilestudy.database.ScoreSummaryTable;
import com.seldelix.mobilestudy.view.layout.ReviewLayoutHelper;
import com.seldelix.mobilestudy.view.settings.AppConfig;

import java.util.Date;
import java.util.List;

/**
 * Records the attempts of the current paper in score_summary and reads them back.
 */
public class StatisticsHelper {

	/**
	 * Set when the class loads; unless it is reset when an attempt starts, the time taken is
	 * counted from then.
	 */
	public static Date startTime = new Date();
	/** Whether the running attempt is a test, whose result is saved. */
	public static boolean recording = false;
	/** Marks for each correct and each wrong answer. */
	public static int positiveMarks = 1;
	/**
	 * Added as given, so a deduction for wrong answers needs a negative value.
	 */
	public static int negativeMarks = 0;

	/** Saves the finished test's row: module, paper, time taken, counts and score. */
	public static void saveStatistics() {
		// Whole seconds elapsed; 125 is saved as "2:05".
		long seconds = (new Date().getTime() - startTime.getTime()) / 1000;
		ContentValues values = new ContentValues();
		values.put(ScoreSummaryTable.COLUMN_MODULE_ID, AppConfig.getModuleId());
		values.put(ScoreSummaryTable.COLUMN_QP_ID, AppConfig.getPaperId());
		values.put(ScoreSummaryTable.COLUMN_TIME_TAKEN, String.format("%d:%02d", seconds / 60, seconds % 60));
		values.put(ScoreSummaryTable.COLUMN_CORRECT_ANSWER, ReviewLayoutHelper.correctCount);
		values.put(ScoreSummaryTable.COLUMN_WRONG_ANSWER, ReviewLayoutHelper.wrongCount);
		values.put(ScoreSummaryTable.COLUMN_UNANSWERED, ReviewLayoutHelper.unAnsweredCount);
		// With the defaults 1 and 0, 7 correct and 3 wrong give a score of 7.
		values.put(ScoreSummaryTable.COLUMN_SCORE, positiveMarks * ReviewLayoutHelper.correctCount + negativeMarks * ReviewLayoutHelper.wrongCount);
		new ScoreSummaryTable(ScoreSummaryTable.TABLE_NAME).insert(values);
	}

	/** The saved attempts of the current module and paper. */
	public static List loadAttempts() {
		return new ScoreSummaryTable(ScoreSummaryTable.TABLE_NAME).findScores(AppConfig.getModuleId(), AppConfig.getPaperId());
	}
}
