package com.seldelix.facebook;

import android.os.Bundle;

/**
 * Turns login results from the com.b.a library into ListenerRegistry broadcasts: success becomes a
 * logged-in notice, both error types pass on their message, and cancelling sends a fixed text.
 */
final class FacebookAuthListener implements com.b.a.d {
	final FacebookSession session;

	FacebookAuthListener(FacebookSession session) {
		this.session = session;
	}

	public void a(Bundle values) {
		ListenerRegistry.notifyLoggedIn();
	}

	public void a(com.b.a.e e) {
		ListenerRegistry.notifyStatus(e.getMessage());
	}

	public void a(com.b.a.a e) {
		ListenerRegistry.notifyStatus(e.getMessage());
	}

	public void a() {
		ListenerRegistry.notifyStatus("Action Canceled");
	}
}
