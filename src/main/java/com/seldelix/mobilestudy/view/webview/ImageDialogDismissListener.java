/*
 * Dismisses the image dialog from MediaPlayerHelper.showImage when its button is pressed, and does
 * nothing else.
 */
package com.seldelix.mobilestudy.view.webview;

import android.content.DialogInterface;

class ImageDialogDismissListener implements DialogInterface.OnClickListener{
	final MediaPlayerHelper owner; 
	
	ImageDialogDismissListener (MediaPlayerHelper owner) {
		this.owner = owner; 
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}	
}
