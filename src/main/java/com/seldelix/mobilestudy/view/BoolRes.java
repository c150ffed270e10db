/*
 * Integer ids for three boolean resources; lookups go by value, not declaration order.
 */
package com.seldelix.mobilestudy.view;

/** Boolean resource ids. */
public final class BoolRes 
{
	public static final int isPhone = 0x7f0c0001;
    public static final int isTablet = 0x7f0c0002;
    public static final int showGridMenu = 0x7f0c0000;
}
