package com.b.a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.io.IOException;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the social network's client library (the sign-in client, under the name the app
 * calls). No network: log in always succeeds and opens a session with a token that this stand-in
 * issues; a "me/feed" POST with a live token adds the message to an in-memory feed and replies with
 * the new post's id; an empty message, an unknown or ended token or another request get an
 * {"error": ...} reply; log out ends the session and its token.
 */
public class b {
	/** Messages posted to the wall, oldest first (the service's side, shared by every client). */
	public static final List<String> feed = new ArrayList<String>();
	private static final Set<String> liveTokens = new HashSet<String>();
	private static int issued;

	private final String appId;
	private String accessToken;

	public b(String appId) {
		this.appId = appId;
	}

	/** Whether the session is valid (it holds a token). */
	public boolean a() {
		// The real client also treats a token past its expiry time as invalid. This stub only
		// checks that a token is held.
		return accessToken != null;
	}

	/** Log in: opens a session at once (no login screen) and tells the listener. */
	public void a(Activity activity, String[] permissions, d listener) {
		synchronized (b.class) {
			accessToken = appId + "-token-" + (++issued);
			liveTokens.add(accessToken);
		}
		Bundle values = new Bundle();
		values.putString("access_token", accessToken);
		listener.a(values);
	}

	/** A graph request; returns the reply's text. */
	public String a(String graphPath, Bundle parameters, String httpMethod) throws IOException {
		synchronized (b.class) {
			if (accessToken == null || !liveTokens.contains(accessToken)) {
				return error("An active access token must be used", "OAuthException");
			}
			if (!"me/feed".equals(graphPath) || !"POST".equals(httpMethod)) {
				return error("Unsupported request " + httpMethod + " " + graphPath, "GraphMethodException");
			}
			String message = parameters.getString("message");
			if (message == null || message.length() == 0) {
				return error("(#100) Missing message or attachment", "OAuthException");
			}
			feed.add(message);
			return "{\"id\":\"" + appId + "_" + feed.size() + "\"}";
		}
	}

	/** Log out: ends the session and its token. */
	public String a(Context context) throws MalformedURLException, IOException {
		synchronized (b.class) {
			liveTokens.remove(accessToken);
			accessToken = null;
		}
		return "true";
	}

	/** The login screen's result; this stand-in shows no login screen, so there is nothing to do. */
	public void a(int requestCode, int resultCode, Intent data) {
	}

	public String getAccessToken() {
		return accessToken;
	}

	public void setAccessToken(String token) {
		accessToken = token;
	}

	private static String error(String message, String type) {
		return "{\"error\":{\"message\":\"" + message + "\",\"type\":\"" + type + "\"}}";
	}
}
