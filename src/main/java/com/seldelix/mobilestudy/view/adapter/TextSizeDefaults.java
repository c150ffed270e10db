/*
 * Default WebView text size that implementing classes inherit as a constant.
 */
package com.seldelix.mobilestudy.view.adapter;

import android.webkit.WebSettings;

public interface TextSizeDefaults {

    public static final WebSettings.TextSize DEFAULT_TEXT_SIZE = WebSettings.TextSize.NORMAL;
}
