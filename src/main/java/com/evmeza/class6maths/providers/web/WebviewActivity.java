/*
 * Full-screen WebView that loads the URL from the url extra.
 */
package com.evmeza.class6maths.providers.web;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/** The page at the URL in the extra URL. */
public class WebviewActivity extends Activity {

	public static final String URL = "url";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WebView webView = new WebView(this);
		// No WebViewClient is set, so clicked links are handed to another app, such as a browser.
		webView.loadUrl(getIntent().getStringExtra(URL));
		setContentView(webView);
	}

}
