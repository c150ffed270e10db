/*
 * Saves a session's access token into private SharedPreferences and reads it back or wipes it;
 * save and restore share one preferences file and one key.
 */
package com.seldelix.facebook;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the session's credentials in the app's SharedPreferences, so that a later start reuses the
 * login.
 */
public class CredentialStore {
	private static final String PREFS = "facebook-session";
	private static final String TOKEN = "access_token";

	public static void save(com.b.a.b facebook, Context context) {
		SharedPreferences.Editor editor = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit();
		editor.putString(TOKEN, facebook.getAccessToken());
		editor.commit();
	}

	public static void restore(com.b.a.b facebook, Context context) {
		// With no saved token, as after clear, the default null is what gets passed to
		// setAccessToken.
		facebook.setAccessToken(context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(TOKEN, null));
	}

	public static void clear(Context context) {
		context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().clear().commit();
	}
}
