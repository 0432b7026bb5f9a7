/*
 * Keeps link navigation inside the same WebView. Each requested URL is loaded into the view that
 * asked for it, and true is returned so no outside app handles it.
 */
package com.belvenix.shakeshake;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebViewUrlClient extends WebViewClient
{
	final WebViewActivity.WebViewHolder owner;
	
	WebViewUrlClient(WebViewActivity.WebViewHolder owner)
	{
		this.owner = owner;
	}
	
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url)
	{
		view.loadUrl(url);
		return true;
	}
}
