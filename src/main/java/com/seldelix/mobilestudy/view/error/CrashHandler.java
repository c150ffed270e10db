package com.seldelix.mobilestudy.view.error;

import android.content.Context;

/**
 * Uncaught-exception handler that the study screens install: logs the failure, then hands it to
 * the platform's own handler.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

	/**
	 * Read when the class loads, before any CrashHandler can be installed, so it holds the earlier
	 * default handler.
	 */
	private static final Thread.UncaughtExceptionHandler platformHandler = Thread.getDefaultUncaughtExceptionHandler();

	/**
	 * The context is not used.
	 */
	public CrashHandler(Context context) {
	}

	@Override
	public void uncaughtException(Thread thread, Throwable throwable) {
		ErrorDialogException.logException(throwable);
		if (platformHandler != null)
			platformHandler.uncaughtException(thread, throwable);
	}
}
