package com.seldelix.facebook;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import java.io.IOException;

/**
 * Wraps one com.b.a.b client built from an app id: the constructor restores saved credentials into
 * it and registers a SessionEventHandler, so a later successful login saves them again. login
 * starts authorisation only when the client's a() returns false, and postMessage sends the text to
 * the me/feed path as a POST when a() is true, or starts login otherwise.
 */
public class FacebookSession {
	Context context;
	private Activity activity;
	private String[] permissions;
	private Handler handler;
	com.b.a.b facebook = null;
	private SessionEventHandler listener = new SessionEventHandler(this);
	
	public FacebookSession(String appId,Activity activity, Context context,String[] permissions) {
		this.facebook = new com.b.a.b(appId);
		CredentialStore.restore(facebook, context);
		// The lists are static, so each new session adds another handler that stays registered for
		// the life of the process.
		ListenerRegistry.addStatusListener(listener);
		ListenerRegistry.addAuthCallback(listener);
		this.context = context;
		this.permissions = permissions;
		this.handler = new Handler();
		this.activity = activity;
	}

	public void login()	{
		if(!facebook.a()) {
			facebook.a(activity, permissions, new FacebookAuthListener(this));
		}
	}

	/**
	 * Returns false when the reply holds an error object or an IOException ends the request; an
	 * invalid session returns true and starts login instead.
	 */
	public boolean postMessage(String message) {
		if(facebook.a()) {
			Bundle parameters = new Bundle();
			String response;
			parameters.putString("message", message);
			try {
				response = facebook.a("me/feed", parameters, "POST");
				System.out.println(response);
				// A reply containing the text {"error": anywhere counts as failure; any other
				// reply counts as posted.
				if(response.contains("{\"error\":")){
					return false;
				}
			} catch (IOException e) {
				e.printStackTrace();
				return false;
			}
		} else {
			this.login();
		}
		return true;
	}

	public com.b.a.b getFacebook() {
		return facebook;
	}
}
