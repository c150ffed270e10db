package com.seldelix.mobilestudy.view.error;

import android.util.Log;

/**
 * An error of the study screens; logException records one that the screens recover from.
 */
public class ErrorDialogException extends Exception {

	private static final String TAG = ErrorDialogException.class.getName();

	public static void logException(Throwable throwable) {
		// A null message is logged as "null"; the stack trace goes with it.
		Log.e(TAG, String.valueOf(throwable.getMessage()), throwable);
	}
}
