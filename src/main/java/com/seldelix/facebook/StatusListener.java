package com.seldelix.facebook;

/**
 * Receives login success and status text from ListenerRegistry broadcasts.
 */
public interface StatusListener {
	public void onLoggedIn();
	public void onStatus(String status);
}
