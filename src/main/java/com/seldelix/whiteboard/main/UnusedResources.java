/*
 * Declares an empty final class with no fields or methods.
 */
package com.seldelix.whiteboard.main;

public final class UnusedResources {
}
