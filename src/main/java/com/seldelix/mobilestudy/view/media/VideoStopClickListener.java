package com.seldelix.mobilestudy.view.media;

import android.view.View;

/**
 * Delegates to VideoPlayer.handleClick, which picks the action from the view id.
 */
class VideoStopClickListener implements View.OnClickListener {

	final VideoPlayer owner;

	VideoStopClickListener(VideoPlayer owner) {
		this.owner = owner;
	}

	public void onClick(View v) {
		owner.handleClick(v);
	}

}
