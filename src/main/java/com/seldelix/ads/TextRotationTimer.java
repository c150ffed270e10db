/*
 * Shows an array of strings one per tick in a TextView and wraps from the last index back to 0.
 * When a run finishes, it restarts AdUtils.currentTimer.
 */
package com.seldelix.ads;

import android.os.CountDownTimer;
import android.widget.TextView;

class TextRotationTimer extends CountDownTimer {
	int currentIndex =0;
	private final TextView textView;
	private final String[] texts;
	private final int textCount;

	TextRotationTimer(long millisInFuture, long countDownInterval,
		TextView text, String[] strings, int count) {
		super(millisInFuture, countDownInterval);
		this.textView = text;
		this.texts = strings;
		this.textCount = count;
	}

	@Override
	public void onFinish() {
		AdUtils.currentTimer.start();	    
	}	  

	@Override
	public void onTick(long millisUntilFinished) {
		textView.setText(texts[currentIndex]);
		// Resetting to -1 before the increment returns the index to 0; with 3 strings the order is
		// 0, 1, 2, 0.
		if(currentIndex==textCount-1)
			currentIndex = -1;
		currentIndex++;
	}	

}
