package com.seldelix.mobilestudy.view.zoom;

import android.view.MotionEvent;

/**
 * Single-touch view of a MotionEvent: every pointer index reads the first pointer.
 * {@link MotionEventWrapper} reads each pointer of its own.
 */
public class TouchEventWrapper
{
  protected final MotionEvent _event;

  protected TouchEventWrapper(MotionEvent event)
  {
	  _event = event;
  }

  /**
   * Wraps the event so that each pointer can be read.
   */
  public static TouchEventWrapper wrap(MotionEvent event)
  {
	  // wrap always builds a MotionEventWrapper. This class's single-touch reads apply only
	  // through its protected constructor.
	  return new MotionEventWrapper(event);
  }

  public int getAction()
  {
	  return _event.getAction();
  }

  public float getX()
  {
	  return _event.getX();
  }

  public float getY()
  {
	  return _event.getY();
  }

  public float getX(int pointerIndex)
  {
	  // The index is ignored, so any index gives the first pointer.
	  return _event.getX();
  }

  public float getY(int pointerIndex)
  {
	  // The index is ignored here too.
	  return _event.getY();
  }
}
