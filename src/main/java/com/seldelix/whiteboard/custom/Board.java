/*
 * Custom View that records finger strokes into an off-screen bitmap the size of the display and
 * plays a chalk sound while the finger is down. A touch down starts a path at the touch point.
 * Each move extends the path once it has travelled at least 4 pixels on an axis. Lifting the
 * finger draws the path into the bitmap's canvas and clears it. onDraw paints the background, then
 * the stored bitmap, then the stroke in progress. Colors and widths come from XML attributes and
 * are passed with preference keys from Main to BoardUtils.getPrefOrDefault.
 */
package com.seldelix.whiteboard.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.seldelix.whiteboard.main.BoardUtils;
import com.seldelix.whiteboard.main.Main;
import com.seldelix.whiteboard.main.StyleableIds;

/**
 * A custom view that act as drawing pad.
 */
public class Board extends View {
	
	/**
	 * A bitmap.
	 */
	public Bitmap bitmap;
	/**
	 * The paint.
	 */
	public Paint paint;
	/**
	 * The canvas.
	 */
	public Canvas canvas;
	/**
	 * The stroke in progress; onDraw draws it live until endStroke copies it into the bitmap.
	 */
	private Path path;
	/**
	 * Used only to draw the stored bitmap onto the screen canvas.
	 */
	private Paint bitmapPaint;
	/**
	 * The background color of the view in ARGB format, 8 bits for each component.
	 * 
	 * @see android.graphics.Color
	 */
	public int backgroundColor = Color.WHITE;
	/**
	 * The width of the stroke.
	 */
	public int strokeWidth = 12;
	/**
	 * The color of the stroke.
	 */
	public int color = Color.BLUE;
	/**
	 * The width of the eraser.
	 */
	public int eraserWidth = 15;
	
	/**
	 * Id returned by the sound pool when a stroke starts, used to stop that sound on touch up; it
	 * stays 0 until a sound has played.
	 */
	private int soundStreamId = 0 ;
	
	
	
	/**
	 * @see android.view.View
	 */
	public Board(Context context) {
		super(context);
		initialize();
	}
	/**
	 * 
	 * @see android.view.View
	 */
	public Board(Context context, AttributeSet attrs) {
		super(context, attrs);
		// readAttributes has to run before initialize, because initialize passes the attribute
		// values to the preference lookups.
		readAttributes( context, attrs ) ;
		initialize();
	}
	
	/**
	 * 
	 * @see android.view.View
	 */
	public Board(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		readAttributes( context, attrs ) ;
		
		initialize();
	}
	
	/**
	 * Initialize all the variables.
	 */
	private void initialize()
	{
		// The bitmap is sized from Main.display, not from the view, and onSizeChanged does not
		// recreate it.
		bitmap=Bitmap.createBitmap(Main.display.getWidth(), Main.display.getHeight(),Bitmap.Config.ARGB_8888);
		// Drawing on this canvas writes into the bitmap, which keeps the finished strokes.
		canvas = new Canvas(bitmap);
		path = new Path();
		bitmapPaint = new Paint(Paint.DITHER_FLAG);
		
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        // The value from readAttributes, or the field's initial value, goes to
        // BoardUtils.getPrefOrDefault together with the key.
        paint.setColor(BoardUtils.getPrefOrDefault(Main.pencilColorKey, color));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(BoardUtils.getPrefOrDefault(Main.pencilStrokeKey, strokeWidth));
        
        eraserWidth = BoardUtils.getPrefOrDefault(Main.eraserStrokeKey, eraserWidth);
	}
	
	/**
	 * The last point accepted into the path; continueStroke uses it as the curve's control point
	 * and endStroke as the final point.
	 */
	private float lastX ;
	private float lastY ;
	
	private void startStroke( float x, float y )
	{
		// Clearing the path drops any stroke left over from a down event that had no matching up.
		path.reset();
		
		path.moveTo(x, y);
        lastX = x;
        lastY = y;
	}
	/**
	 * read custom attributes.
	 * 
	 * @param context
	 * @param attrs
	 */
	private void readAttributes( Context context, AttributeSet attrs )
	{
		TypedArray attr = context.obtainStyledAttributes(attrs, StyleableIds.Board);
		
		// These defaults match the field initializers (white, 12, blue), so a missing attribute
		// gives the same values as the one-argument constructor.
		backgroundColor = attr.getInt(StyleableIds.Board_boardColor, Color.WHITE);
		strokeWidth = attr.getInt(StyleableIds.Board_pencilStroke, 12);
		color = attr.getInt(StyleableIds.Board_pencilColor, Color.BLUE);
		
		// The TypedArray goes back to the system here, so attr must not be used after this call.
		attr.recycle();
	}
	
	private void endStroke()
	{
		// Each quadTo ends at a midpoint, so this final lineTo carries the stroke on to the last
		// accepted point.
		path.lineTo(lastX, lastY);
		canvas.drawPath(path, paint);
        // The path is reset after being copied into the bitmap, so onDraw does not draw it a
        // second time.
        path.reset();
	}
	
	private void continueStroke( float x, float y )
	{
		float dx = x - lastX ;
        float dy = y- lastY ;
        // Smaller moves are ignored. From (10,10), a move to (12,13) is dropped, while a move to
        // (15,11) has dx=5 and is taken.
        if( Math.abs(dx) >= 4 || Math.abs(dy) >= 4 )
        {
	        // The curve bends through the last point and ends halfway to the new one. For example,
	        // last (0,0) and new (8,4) give a curve ending at (4,2); lastX and lastY then become 8
	        // and 4.
	        path.quadTo(lastX, lastY,(x + lastX)/2, (y + lastY)/2);
	        lastX = x ;
	        lastY = y;
        }
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
	
		// A new ARGB_8888 bitmap starts fully transparent, so this color shows wherever no stroke
		// has been stored.
		canvas.drawColor(BoardUtils.getPrefOrDefault(Main.boardColorKey, backgroundColor));
		
		canvas.drawBitmap(bitmap, 0, 0, bitmapPaint);
		// Drawing the path after the bitmap keeps the stroke in progress visible before it is
		// stored.
		canvas.drawPath(path, paint);
	}
	
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
	
		// Only the superclass runs here; the bitmap keeps the display size.
		super.onSizeChanged(w, h, oldw, oldh);
		
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		
		float x = event.getX() ;
		float y = event.getY() ;
		
		switch (event.getAction()) 
		{
			case MotionEvent.ACTION_DOWN: 
				// The volume is the current music-stream volume over its maximum; 7 of 15 gives
				// about 0.47 for both channels.
				AudioManager audioManager = (AudioManager) Main.appContext.getSystemService(Context.AUDIO_SERVICE);
				// Get the current volume
				float streamVolumeCurrent = audioManager
				    .getStreamVolume(AudioManager.STREAM_MUSIC);
				// Get the maximum volume
				float streamVolumeMax = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
				// Compute the volume (between 0.0 to 1.0)
				float volume = streamVolumeCurrent / streamVolumeMax ;
				// The sound plays only once Main.soundLoaded is set, with priority 1, no loop (0)
				// and normal rate (1f).
				if( Main.soundLoaded )
					soundStreamId = Main.soundPool.play(Main.chalkSoundId, volume, volume, 1, 0, 1f);
				startStroke( x, y );
				invalidate();
				break;
			case MotionEvent.ACTION_MOVE:
				continueStroke( x, y );
				invalidate();
				break;
			case MotionEvent.ACTION_UP:
				// Stops the stream whose id was stored on touch down.
				Main.soundPool.stop(soundStreamId);
				endStroke();
				invalidate();
				break;
		}
		// Returning true for every event keeps this view receiving the MOVE and UP events of the
		// gesture.
		return true;
	}
}
