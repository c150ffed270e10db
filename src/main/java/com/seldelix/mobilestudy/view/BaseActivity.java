/*
 * Base for every activity here. On create it applies the screen settings, records the activity as
 * the shared context and installs a crash handler. On each resume it calls refreshView, so
 * subclasses refresh their screen there.
 */
package com.seldelix.mobilestudy.view;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.seldelix.mobilestudy.view.error.CrashHandler;
import com.seldelix.mobilestudy.view.settings.ScreenSettings;

public abstract class BaseActivity extends Activity{
	
	/**
	 * Static, so it points to whichever activity was created most recently.
	 */
	private static Context appContext = null;
	
	public static Context getAppContext(){
		return appContext;
	}
	
	public abstract void refreshView();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ScreenSettings.requestNoTitle(this);
		ScreenSettings.applyFullscreen(this);
		// Set on every create, so later activities replace the earlier reference.
		appContext = this;
		ScreenSettings.restoreKeepScreenOn(this);
		Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
	}
	
	@Override
    public void onResume(){
    	super.onResume();
    	// Runs after the first create and again on every return to the activity.
    	refreshView();
    }
}
