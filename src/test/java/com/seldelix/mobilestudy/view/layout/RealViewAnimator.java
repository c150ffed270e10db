package com.seldelix.mobilestudy.view.layout;

import android.widget.ViewAnimator;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Lets ViewAnimator (the study screen's flipper) run its own code: Robolectric's stock shadow keeps
 * a page index of its own that neither wraps around nor follows added pages as the platform does.
 */
@Implements(ViewAnimator.class)
public class RealViewAnimator extends ShadowViewGroup {
}
