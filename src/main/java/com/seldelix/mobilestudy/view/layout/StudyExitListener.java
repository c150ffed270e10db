package com.seldelix.mobilestudy.view.layout;

import android.content.DialogInterface;

/**
 * The exit confirmation's Yes: leaves the paper for the submenu.
 */
class StudyExitListener implements DialogInterface.OnClickListener {

	final MobileStudy activity;

	StudyExitListener(MobileStudy activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The dialog closes before the activity leaves for the submenu.
		dialog.dismiss();
		activity.goToSubMenu();
	}
}
