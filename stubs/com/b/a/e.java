package com.b.a;

/**
 * Stand-in for the social network client library's service error (under the name the app calls).
 */
public class e extends RuntimeException {
	public e(String message) {
		super(message);
	}
}
