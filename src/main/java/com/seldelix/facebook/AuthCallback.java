package com.seldelix.facebook;

/**
 * Empty marker type; ListenerRegistry stores implementers but never calls them.
 */
public interface AuthCallback {
}
