/*
 * Play-button click listener that passes the clicked view on to VideoPlayer.handleClick.
 */
package com.seldelix.mobilestudy.view.media;

import android.view.View;

class VideoPlayClickListener implements View.OnClickListener {

	final VideoPlayer owner;

	VideoPlayClickListener(VideoPlayer owner) {
		this.owner = owner;
	}

	public void onClick(View v) {
		owner.handleClick(v);
	}

}
