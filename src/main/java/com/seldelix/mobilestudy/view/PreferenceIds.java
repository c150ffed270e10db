/*
 * Holds one public int constant named preferences for lookup.
 */
package com.seldelix.mobilestudy.view;

public final class PreferenceIds {
	public static final int preferences = 2131034112;

}
