package com.google.ads;

/**
 * Stand-in for the ad network SDK's ad size: a width and height in dp.
 */
public class AdSize {
	public static final AdSize BANNER = new AdSize(320, 50);
	public static final AdSize IAB_MRECT = new AdSize(300, 250);
	public static final AdSize IAB_BANNER = new AdSize(468, 60);
	public static final AdSize IAB_LEADERBOARD = new AdSize(728, 90);

	final int width;
	final int height;

	public AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
