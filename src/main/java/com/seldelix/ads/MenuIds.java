/*
 * Holds three integer resource ids as constants, with values 2131361792 to 2131361794.
 */
package com.seldelix.ads;

public final  class MenuIds {
	public static final int offlineAds_list = 2131361792;
	public static final int main_context_menu = 2131361793;
	public static final int RESULTTEXT = 2131361794;
}
