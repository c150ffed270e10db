/*
 * Holds an int array Board and three index constants that point into it. It also holds a second
 * array with its own three index constants.
 */
package com.seldelix.ads;

public final class StyleableAttributes
{
	public static final int[] Board = { 2130771968, 2130771969,
			2130771970 };
	/**
	 * Each index constant gives a position within its array, for example Board_pencilColor = 2
	 * selects the third element of Board.
	 */
	public static final int Board_boardColor = 0;
	public static final int Board_pencilColor = 2;
	public static final int Board_pencilStroke = 1;
	public static final int[] com_seldelix_ads_AdLayout = {
			2130771971, 2130771972, 2130771973 };
	public static final int com_seldelix_ads_AdLayout_adSize = 0;
	public static final int com_seldelix_ads_AdLayout_adUnitId = 2;
	public static final int com_seldelix_ads_AdLayout_type = 1;
}
