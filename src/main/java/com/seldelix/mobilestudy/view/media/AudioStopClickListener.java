/*
 * Stop-button click listener that passes the clicked view on to AudioPlayer.handleClick.
 */
package com.seldelix.mobilestudy.view.media;

import android.view.View;

class AudioStopClickListener implements View.OnClickListener {

	final AudioPlayer owner;

	AudioStopClickListener(AudioPlayer owner) {
		this.owner = owner;
	}

	public void onClick(View v) {
		owner.handleClick(v);
	}

}
