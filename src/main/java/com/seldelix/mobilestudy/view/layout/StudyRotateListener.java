package com.seldelix.mobilestudy.view.layout;

import android.content.DialogInterface;

/**
 * The rotate confirmation's OK: the paper reopens, in the orientation that was stored for it.
 */
class StudyRotateListener implements DialogInterface.OnClickListener {

	final MobileStudy activity;

	StudyRotateListener(MobileStudy activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The dialog closes first, then returnToMenu reopens the paper.
		dialog.dismiss();
		activity.returnToMenu();
	}
}
