package com.seldelix.mobilestudy.view.layout;

/**
 * Runs once the study screen's first page shows: builds the pages of the remaining items, adds
 * the end screen, closes the progress dialog and starts the countdown from the paper's Timer.
 */
class LayoutLoader implements Runnable {

	private final MobileStudy activity;
	private final int questionCount;

	LayoutLoader(MobileStudy activity, int questionCount) {
		this.activity = activity;
		this.questionCount = questionCount;
	}

	@Override
	public void run() {
		// Takes every item still left in the bank. The first page was built before this runs.
		while (activity.getQuestionBank().hasNext()) {
			activity.currentQuestion = activity.getQuestionBank().next();
			activity.currentLayout = activity.createLayoutFor(activity.currentQuestion);
			// pageCount++ puts each page after the ones already added and counts it.
			MobileStudy.viewFlipper.addView(activity.createQuestionLayout(activity.currentLayout,
					activity.currentQuestion, activity.questionType), activity.pageCount++);
		}
		activity.addEndScreen(questionCount);
		// Dismissed only after every page and the end screen are in place.
		MobileStudy.progressDialog.dismiss();
		int minutes = activity.menuConfig.getOptionalConfiguration().getTimer();
		// The second argument is true only for a positive Timer.
		activity.startCountDown(minutes, minutes > 0);
	}
}
