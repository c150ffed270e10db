package com.b.a;

import android.os.Bundle;

/**
 * Stand-in for the social network client library's login listener (under the name the app calls).
 */
public interface d {
	/** Logged in; values hold the session's token. */
	void a(Bundle values);

	/** The service reported an error. */
	void a(e error);

	/** The login dialog failed. */
	void a(a error);

	/** The user cancelled. */
	void a();
}
