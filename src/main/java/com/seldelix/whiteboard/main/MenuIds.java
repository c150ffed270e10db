/*
 * Holds two compile-time int constants with consecutive values that share the upper half 0x7f0d.
 */
package com.seldelix.whiteboard.main;

public final class MenuIds {
    public final static int board_menu = 0x7f0d0000;
    public final static int grid_context_menu = 0x7f0d0001;
}
