package com.seldelix.mobilestudy.view.layout;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;

/**
 * Image getter for pictures in question and answer text: the source is a file path. A width or
 * height of 0 keeps the picture's own size.
 */
public class DrawableLoader implements Html.ImageGetter {

	private final Context context;
	private final int width;
	private final int height;

	public DrawableLoader(Context context, int width, int height) {
		this.context = context;
		this.width = width;
		this.height = height;
	}

	@Override
	public Drawable getDrawable(String source) {
		// decodeFile gives null for a missing or unreadable file, and then no drawable is
		// returned.
		Bitmap bitmap = BitmapFactory.decodeFile(source);
		if (bitmap == null)
			return null;
		Drawable drawable = new BitmapDrawable(context.getResources(), bitmap);
		// Each side falls back on its own. Width 200 with height 0 gives 200 by the bitmap's own
		// height, which can stretch the picture.
		drawable.setBounds(0, 0, width > 0 ? width : drawable.getIntrinsicWidth(),
				height > 0 ? height : drawable.getIntrinsicHeight());
		return drawable;
	}
}
