/*
 * Closes the submit confirmation when its No button is clicked, only dismissing the dialog without
 * marking any answers.
 */
package com.seldelix.mobilestudy.view.layout;

import android.content.DialogInterface;

/**
 * The submit confirmation's No: closes it.
 */
class StudySubmitCancelListener implements DialogInterface.OnClickListener {

	StudySubmitCancelListener(MobileStudy activity) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
