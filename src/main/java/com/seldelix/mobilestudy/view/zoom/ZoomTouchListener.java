/*
 * Turns touch events on a TouchImageView into one-finger drags and two-finger pinch zooms by
 * writing the view's fields. A first touch records the matrix and the start point. A second finger
 * records the finger spacing and the midpoint. Each move rebuilds the view's matrix from that
 * record, and every event ends by applying the matrix to the view.
 */
package com.seldelix.mobilestudy.view.zoom;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

class ZoomTouchListener implements View.OnTouchListener
{
	final TouchImageView  imageView;
	ZoomTouchListener(TouchImageView imageView)
	{
		this.imageView = imageView;
	}
	@Override
	public boolean onTouch(View v, MotionEvent ev) 
	{
		final TouchEventWrapper event = TouchEventWrapper.wrap(ev);
		// Masking removes the pointer-index bits, so the pointer cases match whichever finger
		// acted.
		switch (event.getAction() & MotionEvent.ACTION_MASK) 
		{
		case MotionEvent.ACTION_DOWN:
			imageView.savedMatrix.set(imageView.currentMatrix);
			imageView.start.set(event.getX(), event.getY());
			Log.d("Touch", "mode=DRAG");
			imageView.mode = TouchImageView.DRAG;
			break;
		case MotionEvent.ACTION_POINTER_DOWN:
			imageView.oldDist = imageView.spacing(event);
			Log.d("Touch", "oldDist=" + imageView.oldDist);
			// At a spacing of 10 or less the mode stays DRAG, which also keeps later division away
			// from tiny values.
			if (imageView.oldDist > 10f) 
			{
				imageView.savedMatrix.set(imageView.currentMatrix);
				imageView.midPoint(imageView.mid, event);
				imageView.mode = TouchImageView.ZOOM;
				Log.d("Touch", "mode=ZOOM");
			}
			break;
		case MotionEvent.ACTION_POINTER_UP:  // set to NONE the mode between 2 fingers
			imageView.mode = TouchImageView.NONE;
			Log.d("Touch", "mode=NONE");
			break;
		case MotionEvent.ACTION_MOVE:

			if (imageView.mode == TouchImageView.DRAG) 
			{
				// Starting from the snapshot makes the offset total since touch-down, not
				// accumulated per move.
				imageView.currentMatrix.set(imageView.savedMatrix);
				imageView.currentMatrix.postTranslate(event.getX() - imageView.start.x, event.getY() - imageView.start.y); 
			} 
			else if (imageView.mode == TouchImageView.ZOOM) 
			{
				float newDist = imageView.spacing(event);
				Log.d("Touch", "newDist=" + newDist);
				if (newDist > 10f) {
					imageView.currentMatrix.set(imageView.savedMatrix);
					// Moving from a spacing of 100 to 150 gives scale 1.5 about the midpoint.
					float scale = newDist / imageView.oldDist;
					imageView.currentMatrix.postScale(scale, scale, imageView.mid.x, imageView.mid.y); 
				}
			}
			break;
		case MotionEvent.ACTION_UP:
			// a release close to the touch-down point counts as a click
			int xAbs = (int)Math.abs(event.getX() - imageView.start.x);
			int yAbs = (int)Math.abs(event.getY() - imageView.start.y);
			
			// A release that moved less than 8 pixels on both axes counts as a click, so 5 and 7
			// click but 5 and 9 do not.
			if(xAbs<8 && yAbs<8)
				imageView.performClick();
			imageView.mode = TouchImageView.NONE;
			Log.d("Touch", "mode=NONE");
			break;
		}
		imageView.setImageMatrix(imageView.currentMatrix);
		// Returning true keeps the rest of the gesture coming to this listener.
		return true; // indicate event was handled
	}   
}
