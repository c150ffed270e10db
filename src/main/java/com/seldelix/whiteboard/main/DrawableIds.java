/*
 * Holds one compile-time int constant, chalk, and no other state.
 */
package com.seldelix.whiteboard.main;

public final class DrawableIds {
    public static final int chalk = 0x7f060000;
}
