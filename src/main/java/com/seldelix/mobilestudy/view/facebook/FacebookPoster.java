package com.seldelix.mobilestudy.view.facebook;

import android.content.Context;
import android.content.Intent;

import com.seldelix.facebook.PostOnWall;
import com.seldelix.mobilestudy.view.settings.AppConfig;

/**
 * Posts the paper's result to the Facebook wall through the wall poster.
 */
public class FacebookPoster {

	/** Opens the wall poster with the result text as its message. */
	public static void postToWall(Context context) {
		Intent intent = new Intent(context, PostOnWall.class);
		// The message travels as an extra under this key; AppConfig builds the text from the
		// context.
		intent.putExtra("seldelixMessageObjPostOnWall", AppConfig.getShareText(context));
		context.startActivity(intent);
	}
}
