/*
 * Completion listener that shows the play button again on its AudioPlayer whenever audio playback
 * ends.
 */
package com.seldelix.mobilestudy.view.media;

import android.media.MediaPlayer;

class AudioCompletionListener implements MediaPlayer.OnCompletionListener {

	final AudioPlayer owner;

	AudioCompletionListener(AudioPlayer owner) {
		this.owner = owner;
	}

	public void onCompletion(MediaPlayer mp) {
		owner.showPlayButton();
	}
}
