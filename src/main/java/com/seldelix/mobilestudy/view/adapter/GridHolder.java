/*
 * Cached icon and analytics views of a submenu grid cell.
 */
package com.seldelix.mobilestudy.view.adapter;

import android.widget.ImageView;

class GridHolder {
    ImageView icon;

    ImageView analyticsIcon;
}
