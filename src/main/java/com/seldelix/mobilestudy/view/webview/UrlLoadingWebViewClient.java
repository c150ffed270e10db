/*
 * Keeps link navigation inside the same WebView by loading each URL there and reporting it
 * handled.
 */
package com.seldelix.mobilestudy.view.webview;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class UrlLoadingWebViewClient extends WebViewClient{
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);  
		return true;
	}
}
