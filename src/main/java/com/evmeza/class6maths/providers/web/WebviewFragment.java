/*
 * Shows the entry's URL in a WebView. As a BackPressFragment it lets back step through the page
 * history before MainActivity leaves.
 */
package com.evmeza.class6maths.providers.web;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evmeza.class6maths.BackPressFragment;
import com.evmeza.class6maths.MainActivity;

/** The page at the URL in the arguments; links open in the view. */
public class WebviewFragment extends Fragment implements BackPressFragment {

	private WebView webView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		webView = new WebView(getActivity());
		// A plain WebViewClient keeps clicked links inside this view.
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl(getArguments().getStringArray(MainActivity.FRAGMENT_DATA)[0]);
		return webView;
	}

	@Override
	public boolean handleBackPress() {
		// With no history left, false lets MainActivity run the default back, which finishes it.
		if (webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return false;
	}

}
