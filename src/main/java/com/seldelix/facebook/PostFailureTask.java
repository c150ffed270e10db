package com.seldelix.facebook;

import android.widget.Toast;

/**
 * Run through the activity's handler after the server rejects a post or the request fails.
 */
class PostFailureTask implements Runnable	{
	final PostOnWall wall;

	PostFailureTask(PostOnWall wall) {
		this.wall = wall;
	}

	public void run() {
		Toast.makeText(wall.getBaseContext(), "Unable to post your message on the wall. Please try again - Press Menu/Score", Toast.LENGTH_LONG).show();
	}
}
