package com.seldelix.mobilestudy.view.settings;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.Window;
import android.view.WindowManager;

/**
 * Window settings of the study screens: no title, full screen, and the screen kept on while the
 * night-mode preference is set.
 */
public class ScreenSettings {

	/** Preference key of night mode, which keeps the screen on. */
	public static final String NIGHT_MODE_KEY = "screen_on";

	/**
	 * Rewritten by every restoreKeepScreenOn.
	 */
	public static boolean nightModeEnabled = false;

	/**
	 * Null until setPreferences or restoreKeepScreenOn sets it.
	 */
	private static SharedPreferences preferences;

	public static SharedPreferences getPreferences() {
		return preferences;
	}

	public static void setPreferences(SharedPreferences sharedPreferences) {
		preferences = sharedPreferences;
	}

	public static void requestNoTitle(Activity activity) {
		// Android accepts this only before setContentView.
		activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
	}

	public static void applyFullscreen(Activity activity) {
		activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	public static void setKeepScreenOn(Activity activity, boolean keepOn) {
		if (keepOn)
			activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		else
			activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	/** Reads the night-mode preference again and applies it to the activity, if one is given. */
	public static void restoreKeepScreenOn(Context context) {
		// Once set, the first preferences are reused for every later context.
		if (preferences == null)
			preferences = PreferenceManager.getDefaultSharedPreferences(context);
		nightModeEnabled = preferences.getBoolean(NIGHT_MODE_KEY, false);
		// For a context that is not an activity, only nightModeEnabled changes.
		if (context instanceof Activity)
			setKeepScreenOn((Activity) context, nightModeEnabled);
	}
}
