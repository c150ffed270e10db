/*
 * Button handler for the image dialog opened by ImageClickListener; clicking it only dismisses the
 * dialog.
 */
package com.seldelix.whiteboard.gallery;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnClickListener {
	final ImageClickListener owner ;

	DismissListener(ImageClickListener owner)
	{
		this.owner = owner ;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
