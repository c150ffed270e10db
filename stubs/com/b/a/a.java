package com.b.a;

/**
 * Stand-in for the social network client library's login dialog error (under the name the app
 * calls).
 */
public class a extends Exception {
	public a(String message) {
		super(message);
	}
}
