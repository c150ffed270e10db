package com.seldelix.facebook;

/**
 * Saves the client's credentials whenever any login succeeds; status messages are ignored.
 */
class SessionEventHandler implements StatusListener, AuthCallback {
	final FacebookSession session;

	SessionEventHandler(FacebookSession session) {
		this.session = session;
	}

	public void onLoggedIn() {
		CredentialStore.save(session.facebook, session.context);
	}

	public void onStatus(String status) {
	}
	
}
