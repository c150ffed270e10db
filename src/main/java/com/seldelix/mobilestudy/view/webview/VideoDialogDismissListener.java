/*
 * Only dismisses the video dialog opened by MediaPlayerHelper.openPlayer; this listener never
 * touches the video player.
 */
package com.seldelix.mobilestudy.view.webview;

import android.content.DialogInterface;

class VideoDialogDismissListener implements DialogInterface.OnClickListener{
	final MediaPlayerHelper owner; 
	
	VideoDialogDismissListener (MediaPlayerHelper owner) {
		this.owner = owner; 
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}	
}
