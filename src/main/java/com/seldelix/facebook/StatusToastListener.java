package com.seldelix.facebook;

import android.widget.Toast;

/**
 * Shows login status and errors as long toasts; login success shows nothing and starts the post,
 * once, of a screen still open.
 */
class StatusToastListener implements StatusListener {
	final PostOnWall wall;

	StatusToastListener(PostOnWall wall) {
		this.wall = wall;
	}

	public void onLoggedIn() {
		if (!wall.isFinishing()) {
			wall.startPosting();
		}
	}

	public void onStatus(String status) {
		Toast.makeText(wall.getBaseContext(), status, Toast.LENGTH_LONG).show();
	}
}
