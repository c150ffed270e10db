/*
 * Closes the rotate confirmation when its cancel button is clicked, doing nothing beyond
 * dismissing the dialog.
 */
package com.seldelix.mobilestudy.view.layout;

import android.content.DialogInterface;

/**
 * The rotate confirmation's Cancel: closes it.
 */
class StudyRotateCancelListener implements DialogInterface.OnClickListener {

	StudyRotateCancelListener(MobileStudy activity) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
