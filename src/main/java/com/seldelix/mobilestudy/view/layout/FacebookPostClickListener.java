/*
 * On click, closes the results dialog first and then posts to the wall through FacebookPoster,
 * using the context captured at construction.
 */
package com.seldelix.mobilestudy.view.layout;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import com.seldelix.mobilestudy.view.facebook.FacebookPoster;

class FacebookPostClickListener implements View.OnClickListener {

	private final AlertDialog dialog;
	private final Context context;

	FacebookPostClickListener(AlertDialog dialog, Context context) {
		this.dialog = dialog;
		this.context = context;
	}

	@Override
	public void onClick(View arg0) {
		dialog.dismiss();
		FacebookPoster.postToWall(context);
	}

}
