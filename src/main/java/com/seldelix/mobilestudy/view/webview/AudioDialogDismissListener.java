package com.seldelix.mobilestudy.view.webview;

import android.content.DialogInterface;

/**
 * Closes the dialog and releases the audio player set in openPlayer; a cancelled dialog (back key or
 * a tap outside) releases it too.
 */
class AudioDialogDismissListener implements DialogInterface.OnClickListener, DialogInterface.OnCancelListener{
	final MediaPlayerHelper owner; 
	AudioDialogDismissListener (MediaPlayerHelper owner) {
		this.owner = owner; 
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		owner.audioPlayer.release();
	}	
	@Override
	public void onCancel(DialogInterface dialog) {
		owner.audioPlayer.release();
	}
}
