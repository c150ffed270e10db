package com.seldelix.facebook;

import android.view.View;

/**
 * Closes the given PostOnWall screen when the bound view is clicked, without posting anything.
 */
class CancelClickListener implements View.OnClickListener {
	final PostOnWall wall;

	CancelClickListener(PostOnWall wall) {
		this.wall = wall;
	}

	public void onClick(View view) {
		wall.finish();
	}
}
