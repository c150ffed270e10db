/*
 * Dialog click listener that only dismisses the dialog; the constructor does not keep its activity
 * argument.
 */
package com.seldelix.mobilestudy.view.layout;

import android.content.DialogInterface;

/**
 * The direction dialog's OK: closes it.
 */
class DirectionCloseListener implements DialogInterface.OnClickListener {

	DirectionCloseListener(MobileStudy activity) {
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
