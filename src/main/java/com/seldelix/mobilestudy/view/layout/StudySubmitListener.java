package com.seldelix.mobilestudy.view.layout;

import android.content.DialogInterface;

/**
 * The submit confirmation's Yes: marks the answers and turns the end screen to its score mode.
 */
class StudySubmitListener implements DialogInterface.OnClickListener {

	final MobileStudy activity;

	StudySubmitListener(MobileStudy activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// Marking comes before the score mode, the same order as when the timer runs out.
		activity.submitTest();
		activity.showScoreMode();
	}
}
