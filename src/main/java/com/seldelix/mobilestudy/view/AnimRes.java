/*
 * Compile-time integer ids for the two slide animations, inlined wherever referenced.
 */
package com.seldelix.mobilestudy.view;

/** Animation resource ids. */
public final class AnimRes 
{
    public static final int slide_left = 0x7f040000;
    public static final int slide_right = 0x7f040001;
}
