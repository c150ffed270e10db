/*
 * Shows a list of Bitmaps one per tick in an ImageView and wraps from the last index back to 0.
 * When a run finishes, it restarts AdUtils.currentTimer.
 */
package com.seldelix.ads;

import android.graphics.Bitmap;
import android.os.CountDownTimer;
import android.widget.ImageView;

import java.util.List;

class ImageRotationTimer extends CountDownTimer {
	int currentIndex =0;
	private final ImageView imageView;
	private final List images;
	private final int imageCount;

	ImageRotationTimer(long millisInFuture, long countDownInterval,
		ImageView imageView, List images, int count) {
		super(millisInFuture, countDownInterval);
		this.imageView = imageView;
		this.images = images;
		this.imageCount = count;
	}

	@Override
	public void onFinish() {
		AdUtils.currentTimer.start();	    
	}	  

	@Override
	public void onTick(long millisUntilFinished) {
		imageView.setImageBitmap((Bitmap) images.get(currentIndex));
		// The index is reset to -1 so that the increment below makes it 0; with 3 images the shown
		// order is 0, 1, 2, 0.
		if(currentIndex==imageCount-1)
			currentIndex = -1;
		currentIndex++;
	}	

}
