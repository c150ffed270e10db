/*
 * Shares the app's result text through the system chooser: each click builds a plain-text send
 * intent whose subject is the app name and whose body comes from AppConfig.getShareText.
 */
package com.seldelix.mobilestudy.view.layout;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.seldelix.mobilestudy.view.ResourceIds;
import com.seldelix.mobilestudy.view.settings.AppConfig;

class ShareResultsClickListener implements View.OnClickListener {

	private final Context context;

	ShareResultsClickListener(Context context) {
		this.context = context;
	}

	@Override
	public void onClick(View v) {
		Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
		shareIntent.setType("text/plain");
		shareIntent.putExtra(Intent.EXTRA_SUBJECT,
				context.getString(ResourceIds.app_name));
		shareIntent.putExtra(Intent.EXTRA_TEXT,
				AppConfig.getShareText(context));
		// The chooser, titled with share_title, asks the user to pick the target app each time.
		context.startActivity(Intent.createChooser(shareIntent,
				context.getString(ResourceIds.share_title)));

	}
}
