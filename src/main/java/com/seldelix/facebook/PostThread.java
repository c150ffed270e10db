package com.seldelix.facebook;

import android.util.Log;

class PostThread extends Thread {
	final PostOnWall wall;

	PostThread(PostOnWall wall) {
		this.wall = wall;
	}

	/**
	 * The network call runs off the UI thread; a rejected or failed post also clears stored
	 * credentials.
	 */
	public void run()	{
		try	{
			if(wall.session.postMessage(wall.buildMessage())) {
				wall.handler.post(wall.successTask);
			} else {
				wall.handler.post(wall.failureTask);
				wall.clearCredentials();
			}
		} catch(Exception ex) {
			Log.e("PostOnWall", "Error sending msg", ex);
		}
	}
}
