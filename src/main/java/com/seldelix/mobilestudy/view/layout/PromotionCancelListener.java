/*
 * Dismisses the dialog on click and does nothing else; the constructor ignores its activity
 * argument.
 */
package com.seldelix.mobilestudy.view.layout;

import android.content.DialogInterface;

/**
 * The promotion dialog's Cancel: closes it.
 */
class PromotionCancelListener implements DialogInterface.OnClickListener {

	PromotionCancelListener(MobileStudy activity) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
