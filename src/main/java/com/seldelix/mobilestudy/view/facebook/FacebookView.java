package com.seldelix.mobilestudy.view.facebook;

import android.os.Bundle;
import android.webkit.WebView;

import com.seldelix.mobilestudy.view.BaseActivity;
import com.seldelix.mobilestudy.view.webview.UrlLoadingWebViewClient;

/**
 * The submenu's facebook entry: its FacebookUrl in a web view that keeps its links inside.
 */
public class FacebookView extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The web view is built in code, so this screen has no layout file.
		WebView webView = new WebView(this);
		webView.getSettings().setJavaScriptEnabled(true);
		// Without a WebViewClient, tapped links would leave for another app.
		webView.setWebViewClient(new UrlLoadingWebViewClient());
		setContentView(webView);
		webView.loadUrl(getIntent().getStringExtra("FacebookUrl"));
	}

	@Override
	public void refreshView() {
	}
}
