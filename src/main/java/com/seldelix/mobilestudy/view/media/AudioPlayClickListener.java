/*
 * Play-button click listener that passes the clicked view on to AudioPlayer.handleClick.
 */
package com.seldelix.mobilestudy.view.media;

import android.view.View;

class AudioPlayClickListener implements View.OnClickListener {

	final AudioPlayer owner;

	AudioPlayClickListener(AudioPlayer owner) {
		this.owner = owner;
	}

	public void onClick(View v) {
		owner.handleClick(v);
	}

}
