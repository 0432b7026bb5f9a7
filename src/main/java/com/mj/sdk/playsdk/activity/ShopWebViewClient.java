/*
 * Keeps link navigation inside the shop WebView by loading each requested URL into the same view
 * and returning true to mark it handled.
 */
package com.mj.sdk.playsdk.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class ShopWebViewClient extends WebViewClient {
	final ShopWebActivity activity;

	ShopWebViewClient(ShopWebActivity shopwebactivity) {
		super();
		activity = shopwebactivity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView webview, String s) {
		webview.loadUrl(s);
		return true;
	}
}
