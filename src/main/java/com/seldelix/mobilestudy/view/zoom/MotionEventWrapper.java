package com.seldelix.mobilestudy.view.zoom;

import android.view.MotionEvent;

/**
 * Multi-touch {@link TouchEventWrapper} that reads the coordinates of a given
 * pointer from the wrapped MotionEvent.
 */                                                   
public class MotionEventWrapper extends TouchEventWrapper 
{
  /**
   * Only TouchEventWrapper.wrap is expected to build this, hence protected.
   */
  protected MotionEventWrapper(MotionEvent event)
  {	  
	  super(event);
  }
  
  /**
   * pointerIndex must be below the event's pointer count or MotionEvent throws.
   */
  @Override
public float getX(int pointerIndex)
  {
	  return _event.getX(pointerIndex);
  }
  
  @Override
public float getY(int pointerIndex)
  {
	  return _event.getY(pointerIndex);
  }
}
