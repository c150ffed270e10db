package com.seldelix.facebook;

import java.util.LinkedList;

/**
 * Process-wide static lists of listeners: notifyLoggedIn and notifyStatus call each StatusListener
 * in the order it was added, while AuthCallbacks are only stored. Nothing removes entries, and the
 * lists have no locking.
 */
public class ListenerRegistry {

	private static LinkedList<StatusListener> statusListeners = new LinkedList<StatusListener>();
	private static LinkedList<AuthCallback> authCallbacks = new LinkedList<AuthCallback>();

	public static void notifyLoggedIn() {
		for(StatusListener listener: statusListeners) {
			listener.onLoggedIn();
		}
	}

	public static void addStatusListener(StatusListener listener) {
		statusListeners.add(listener);
	}

	public static void addAuthCallback(AuthCallback callback) {
		authCallbacks.add(callback);
	}

	public static void notifyStatus(String status) {
		for(StatusListener listener: statusListeners) {
			listener.onStatus(status);
		}
	}
}
