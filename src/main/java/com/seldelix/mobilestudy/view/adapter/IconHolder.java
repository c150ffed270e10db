/*
 * Cached icon view of a menu grid cell, stored as its tag.
 */
package com.seldelix.mobilestudy.view.adapter;

import android.widget.ImageView;

class IconHolder {
    ImageView icon;
}
