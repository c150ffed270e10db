package com.seldelix.mobilestudy.view.webview;

import android.content.DialogInterface;

/**
 * Closes the dialog and releases the audio player set in openPlayer.
 */
class AudioDialogDismissListener implements DialogInterface.OnClickListener{
	final MediaPlayerHelper owner; 
	AudioDialogDismissListener (MediaPlayerHelper owner) {
		this.owner = owner; 
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		owner.audioPlayer.release();
	}	
}
