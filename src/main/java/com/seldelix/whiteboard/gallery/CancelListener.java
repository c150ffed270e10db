/*
 * Negative-button handler for Grid's delete confirmation; it just dismisses the dialog and leaves
 * the file in place.
 */
package com.seldelix.whiteboard.gallery;

import android.content.DialogInterface;

class CancelListener implements DialogInterface.OnClickListener {

	final Grid grid;
	CancelListener(Grid grid)
	{
		this.grid = grid;
		
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		
		dialog.dismiss();

	}
	
}
