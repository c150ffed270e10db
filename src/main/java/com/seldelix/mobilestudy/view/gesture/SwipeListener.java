package com.seldelix.mobilestudy.view.gesture;

import android.view.MotionEvent;

/**
 * Receives the gestures that a SwipeTouchHandler finds: swipes as 1 up, 2 down, 3 left, 4 right,
 * and a double tap.
 */
public interface SwipeListener {

	/**
	 * direction takes SwipeTouchHandler's constants, 1 to 4.
	 */
	void onSwipe(int direction);

	void onDoubleTap(MotionEvent event);
}
