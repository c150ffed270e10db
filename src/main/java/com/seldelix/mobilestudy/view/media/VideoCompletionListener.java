/*
 * Completion listener that shows the play button again on its VideoPlayer whenever video playback
 * ends.
 */
package com.seldelix.mobilestudy.view.media;

import android.media.MediaPlayer;

class VideoCompletionListener implements MediaPlayer.OnCompletionListener {

	final VideoPlayer owner;

	VideoCompletionListener(VideoPlayer owner) {
		this.owner = owner;
	}

	public void onCompletion(MediaPlayer mp) {
		owner.showPlayButton();
	}

}
