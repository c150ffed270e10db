package com.seldelix.mobilestudy.view.analytics;

/**
 * Figures shown on the results and the chart.
 */
public class PerformanceChart {

	/** part as a whole-number percentage of whole; 0 when whole is 0. */
	public static int percentage(String part, String whole) {
		int total = Integer.parseInt(whole);
		// Integer division truncates: 2 of 3 gives 66.
		return total == 0 ? 0 : Integer.parseInt(part) * 100 / total;
	}
}
