package com.seldelix.facebook;

import android.view.View;

/**
 * Runs postOrLogin on the given PostOnWall when the bound view is clicked.
 */
class PostClickListener implements View.OnClickListener {
    final PostOnWall wall;

    PostClickListener(PostOnWall wall) {
	this.wall = wall;
    }

    public void onClick(View view) {
	wall.postOrLogin();
    }
}
