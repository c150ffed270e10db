package com.seldelix.mobilestudy.view.layout;

import com.seldelix.mobilestudy.view.gesture.SwipeTouchHandler;

/**
 * Moves the study screen on to the next page after an answer, as a swipe to the left does.
 */
class NextPageRunnable implements Runnable {

	final MobileStudy activity;

	NextPageRunnable(MobileStudy activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// Goes through onSwipe, so a page change after an answer follows the same steps as a
		// swipe.
		activity.onSwipe(SwipeTouchHandler.SWIPE_LEFT);
	}
}
