/*
 * Builds a table with one inflated row per saved attempt of the current module and paper, as read
 * by StatisticsHelper.loadAttempts. Each field is written as text through setText.
 */
package com.seldelix.mobilestudy.view.analytics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TextView;

import com.seldelix.mobilestudy.model.ScoreSummary;
import com.seldelix.mobilestudy.view.BaseActivity;
import com.seldelix.mobilestudy.view.IdRes;
import com.seldelix.mobilestudy.view.LayoutRes;

/**
 * The current paper's saved attempts, one row each: date, correct, wrong, not attempted, time
 * taken, score and accuracy.
 */
public class ChartActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(LayoutRes.chart);
		TableLayout table = (TableLayout) findViewById(IdRes.tableLayout);
		LayoutInflater inflater = getLayoutInflater();
		// loadAttempts returns a raw List, so each element is cast to ScoreSummary; an empty list
		// adds no rows.
		for (Object attempt : StatisticsHelper.loadAttempts()) {
			ScoreSummary summary = (ScoreSummary) attempt;
			// Inflated with the table as parent but not attached, so the row takes the table's
			// layout params; addView attaches it below.
			View row = inflater.inflate(LayoutRes.chart_tabular_row, table, false);
			setText(row, IdRes.startDate, summary.getStartTime());
			setText(row, IdRes.correct, summary.getCorrectAnswers());
			setText(row, IdRes.incorrect, summary.getWrongAnswers());
			setText(row, IdRes.unanswered, summary.getUnanswered());
			setText(row, IdRes.timeTaken, summary.getTimeTaken());
			setText(row, IdRes.score, summary.getScore());
			// Accuracy counts only attempted questions: 7 correct and 3 wrong give 7*100/10 = 70%,
			// whatever the unanswered count; with none attempted, percentage returns 0 instead of
			// dividing by zero.
			setText(row, IdRes.accuracy, PerformanceChart.percentage(summary.getCorrectAnswers() + "",
					(summary.getCorrectAnswers() + summary.getWrongAnswers()) + "") + "%");
			table.addView(row);
		}
	}

	private static void setText(View row, int id, Object value) {
		((TextView) row.findViewById(id)).setText(String.valueOf(value));
	}

	@Override
	public void refreshView() {
	}
}
