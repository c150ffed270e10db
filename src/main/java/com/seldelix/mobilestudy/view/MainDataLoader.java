/*
 * Runs on the background thread started by Main.onCreate: it picks storage and extracts content,
 * loads configurations from contentsDir, then posts MainInitTask to the UI thread. On a
 * StudyException the empty list set in onCreate stays and the UI task still runs.
 */
package com.seldelix.mobilestudy.view;

import android.util.Log;

import com.seldelix.mobilestudy.model.StudyException;
import com.seldelix.mobilestudy.view.settings.AppConfig;

class MainDataLoader implements Runnable {
	final Main mainActivity;
	MainDataLoader(Main mainActivityRef) {
		mainActivity = mainActivityRef;
	}
	public void run() {
		mainActivity.checkExternalStorage();
		try {
			Main.configurations = AppConfig.loadConfigurations(mainActivity.contentsDir);
		} catch (StudyException e) {
			Log.e(Main.tag, e.getMessage(), e);
		}
		mainActivity.runOnUiThread(mainActivity.uiUpdater);
	}
}
