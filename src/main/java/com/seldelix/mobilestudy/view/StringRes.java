/*
 * Integer ids for three string resources; each is identified by its value, not its declaration
 * order.
 */
package com.seldelix.mobilestudy.view;

/** String resource ids. */
public final class StringRes 
{
    public static final int main_context_menu = 0x7f0a0001;
    public static final int offlineAds_list = 0x7f0a0000;
    public static final int RESULTTEXT = 0x7f0a0002;
}
