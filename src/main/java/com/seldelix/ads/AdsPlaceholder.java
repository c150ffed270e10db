/*
 * Declares an empty final class with no members or behavior.
 */
package com.seldelix.ads;

public final class AdsPlaceholder {
}
