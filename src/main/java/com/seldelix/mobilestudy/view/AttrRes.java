/*
 * A final class with no members, so it declares no attribute ids.
 */
package com.seldelix.mobilestudy.view;

public final class AttrRes 
{
}
