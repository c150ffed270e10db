package com.seldelix.mobilestudy.view.layout;

import android.os.CountDownTimer;

/**
 * The test's countdown: shows the time left as minutes and seconds and submits the test when it
 * runs out.
 */
class StudyCountdownTimer extends CountDownTimer {

	final MobileStudy activity;

	StudyCountdownTimer(MobileStudy activity, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// Seconds are rounded down. 125,900 ms gives 125 s, shown as 02:05.
		long seconds = millisUntilFinished / 1000;
		activity.countDownTimeText.setText(String.format("%02d:%02d", seconds / 60, seconds % 60));
	}

	@Override
	public void onFinish() {
		// Set here because the last tick can be a second or more above zero.
		activity.countDownTimeText.setText("00:00");
		// Cleared before submitting, the same order as a submit by hand.
		activity.isTimerRunning = false;
		activity.submitTest();
		activity.showScoreMode();
	}
}
