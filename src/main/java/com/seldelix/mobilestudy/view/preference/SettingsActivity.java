/*
 * Hosts the preference screen loaded from PreferenceIds.preferences, applying screen settings (no
 * title, fullscreen, keep-screen-on) before the content is built. While the activity is resumed it
 * listens for preference changes. On a change to any key it hands the new preferences to
 * ScreenSettings and reapplies keep-screen-on.
 */
package com.seldelix.mobilestudy.view.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.seldelix.mobilestudy.view.error.CrashHandler;
import com.seldelix.mobilestudy.view.settings.ScreenSettings;
import com.seldelix.mobilestudy.view.PreferenceIds;

import java.io.IOException;

public class SettingsActivity extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener{

	private Context currentActivity = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {					
		ScreenSettings.requestNoTitle(this);		
		currentActivity = this;
		// From here on, uncaught exceptions on every thread go to CrashHandler, not only those
		// from this activity.
		Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
		ScreenSettings.applyFullscreen(this);
		ScreenSettings.restoreKeepScreenOn(this);
		super.onCreate(savedInstanceState);	
		try {
			currentActivity.getAssets().list("typeface");
		} catch (IOException e) {
			e.printStackTrace();
		}
		addPreferencesFromResource(PreferenceIds.preferences);		
	}

	/**
	 * Listening only between onResume and onPause keeps the listener from firing while the
	 * activity is in the background.
	 */
	@Override
	protected void onPause() {
		super.onPause();	
		// Unregister the listener from the preference screen's shared preferences
		getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
	}


	@Override
	protected void onResume() {
		super.onResume();
		ScreenSettings.restoreKeepScreenOn(this);		

		// Register the listener on the preference screen's shared preferences
		getPreferenceScreen().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);			
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sp, String key) {
		ScreenSettings.setPreferences(sp);
		ScreenSettings.restoreKeepScreenOn(currentActivity);		
	}   
}
