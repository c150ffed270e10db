package com.seldelix.mobilestudy.view.layout;

import android.content.DialogInterface;

/**
 * The exit confirmation's No: closes it, and the study screen stays.
 */
class StudyExitCancelListener implements DialogInterface.OnClickListener {

	/**
	 * The activity is not kept, so No only closes the dialog.
	 */
	StudyExitCancelListener(MobileStudy activity) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
