package com.seldelix.facebook;

/**
 * Final class with no members; nothing can be read from it.
 */
public final class EmptyResources {
}
