/*
 * Shows a bitmap through a transform matrix that touch gestures and setImage both change.
 * ZoomTouchListener is attached in the constructor and works on the package-private fields
 * directly. At the start of a gesture it copies currentMatrix into savedMatrix. On each move it
 * rebuilds currentMatrix from that copy, using start, mid, oldDist and mode.
 */
package com.seldelix.mobilestudy.view.zoom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.widget.ImageView;

public class TouchImageView extends ImageView {

   
   /**
    * currentMatrix is what is displayed, and savedMatrix is the base that moves start from.
    */
   Matrix currentMatrix = new Matrix();
   Matrix savedMatrix = new Matrix();
   Context context;

   // we can be in one of these 3 states
   int mode = 0;
   static final int
         NONE = 0,
         DRAG = 1,
         ZOOM = 2;

   // remember some things for zooming
   PointF start = new PointF();
   PointF mid = new PointF();
   float oldDist = 1f;

   public TouchImageView(Context context) {
      super(context);
      
      super.setClickable(true);
      this.context = context;
      // Starts the image one pixel right and down, and later transforms are applied on top of
      // this.
      currentMatrix.setTranslate(1f, 1f);
      setImageMatrix(currentMatrix);
      // The view applies the image matrix only when the scale type is MATRIX.
      setScaleType(ScaleType.MATRIX);
      
      setOnTouchListener(new ZoomTouchListener(this));
      
   }


   /** Determine the space between the first two fingers */
   final float spacing(TouchEventWrapper event) {
      float x = event.getX(0) - event.getX(1);
      float y = event.getY(0) - event.getY(1);
      return (float) Math.sqrt(x * x + y * y);
   }

   /** Calculate the mid point of the first two fingers */
   final void midPoint(PointF point, TouchEventWrapper event) {
      float x = event.getX(0) + event.getX(1);
      float y = event.getY(0) + event.getY(1);
      point.set(x / 2, y / 2);
   }
   public void setImage(Bitmap bitmap,int screenWidth,int screenHieght)
   {
      super.setImageBitmap(bitmap);
      float scale=0;
      // Picks the smaller ratio so the whole bitmap fits. For a 480x800 screen and a 960x800
      // bitmap, 1 >= 0.5 gives scale 0.5.
      if(screenHieght/(float)bitmap.getHeight()>=screenWidth/(float)bitmap.getWidth())
         scale = screenWidth/(float)bitmap.getWidth();
      else
         scale = screenHieght/(float)bitmap.getHeight();
      
      savedMatrix.set(currentMatrix);
      currentMatrix.set(savedMatrix);
      currentMatrix.postScale(scale, scale, mid.x, mid.y);
      setImageMatrix(currentMatrix);
      
      // Half of the leftover space goes on each side. In that example the shift is (0, 200), which
      // centres the image vertically.
      float heightCorr = screenHieght-(bitmap.getHeight()*scale);    
      float widthCorr = screenWidth-(bitmap.getWidth()*scale);
      savedMatrix.set(currentMatrix);
      currentMatrix.set(savedMatrix);
      currentMatrix.postTranslate(widthCorr/2,heightCorr/2);
      setImageMatrix(currentMatrix);
   }
   
    
}
