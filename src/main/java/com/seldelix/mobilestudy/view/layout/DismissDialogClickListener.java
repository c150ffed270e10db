/*
 * Closes the given dialog when the view it is attached to is clicked; the clicked view itself is
 * ignored.
 */
package com.seldelix.mobilestudy.view.layout;

import android.app.AlertDialog;
import android.view.View;

class DismissDialogClickListener implements View.OnClickListener {

	private final AlertDialog dialog;

	DismissDialogClickListener(AlertDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View arg0) {
		dialog.dismiss();

	}

}
