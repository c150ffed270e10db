/*
 * Handles the decline button: it dismisses the terms dialog and finishes Main without storing
 * anything, so the dialog appears again on the next launch.
 */
package com.seldelix.mobilestudy.view;

import android.content.DialogInterface;

class TermsDeclineListener implements DialogInterface.OnClickListener {
	final Main mainActivity;
	TermsDeclineListener(Main mainActivityRef) {
		mainActivity = mainActivityRef;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		mainActivity.finish();
	}
}
