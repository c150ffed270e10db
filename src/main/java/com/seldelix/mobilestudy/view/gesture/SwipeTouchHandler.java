/*
 * Turns each down and up pair of touch events into at most one gesture. A horizontal move of at
 * least minDistance that outweighs the vertical one is a left or right swipe; otherwise a vertical
 * move of that size is up or down; a release within the touch slop is a tap. Two taps closer than
 * the double-tap timeout report onDoubleTap, and moves between the slop and minDistance report
 * nothing.
 */
package com.seldelix.mobilestudy.view.gesture;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Finds swipes and double taps in the touches a screen hands it and reports them to its
 * SwipeListener: 1 up, 2 down, 3 left, 4 right.
 */
public class SwipeTouchHandler {

	public static final int SWIPE_UP = 1;
	public static final int SWIPE_DOWN = 2;
	public static final int SWIPE_LEFT = 3;
	public static final int SWIPE_RIGHT = 4;

	private final SwipeListener listener;
	private final int minDistance;
	private final int tapSlop;
	private float downX;
	private float downY;
	private long lastTapTime = -1;

	public SwipeTouchHandler(Context context, SwipeListener listener) {
		this.listener = listener;
		float density = context.getResources().getDisplayMetrics().density;
		// 60 dp in pixels, e.g. 120 px on a density-2 screen.
		this.minDistance = (int) (60 * density);
		this.tapSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void handleTouch(MotionEvent event) {
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = event.getX();
			downY = event.getY();
			break;
		case MotionEvent.ACTION_UP:
			float dx = event.getX() - downX;
			float dy = event.getY() - downY;
			if (Math.abs(dx) >= minDistance && Math.abs(dx) > Math.abs(dy)) {
				// Clears the pending tap, so a tap before a swipe cannot pair with a tap after it.
				lastTapTime = -1;
				listener.onSwipe(dx < 0 ? SWIPE_LEFT : SWIPE_RIGHT);
			} else if (Math.abs(dy) >= minDistance) {
				lastTapTime = -1;
				listener.onSwipe(dy < 0 ? SWIPE_UP : SWIPE_DOWN);
			} else if (Math.abs(dx) <= tapSlop && Math.abs(dy) <= tapSlop) {
				long time = event.getEventTime();
				if (lastTapTime >= 0 && time - lastTapTime <= ViewConfiguration.getDoubleTapTimeout()) {
					lastTapTime = -1;
					listener.onDoubleTap(event);
				} else {
					lastTapTime = time;
				}
			}
			break;
		}
	}
}
