/*
 * Declares an empty final class with no fields or methods.
 */
package com.seldelix.sms;

public final class AttrIds {
}
