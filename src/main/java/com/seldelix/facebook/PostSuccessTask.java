package com.seldelix.facebook;

import android.widget.Toast;

/**
 * Shows a long toast confirming the post; run through the activity's handler after a successful
 * post.
 */
class PostSuccessTask implements Runnable {
	final PostOnWall wall;

	PostSuccessTask(PostOnWall wall) {
		this.wall = wall;
	}

	public void run() {
		Toast.makeText(wall.getBaseContext(), "Message posted on your wall!", Toast.LENGTH_LONG).show();
	}
	
}
