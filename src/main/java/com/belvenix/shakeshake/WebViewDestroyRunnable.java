/*
 * Destroys the activity's WebView when run, then nulls the field so the destroyed instance is no
 * longer referenced.
 */
package com.belvenix.shakeshake;

class WebViewDestroyRunnable implements Runnable
{
	final WebViewActivity activity;
	
	WebViewDestroyRunnable(WebViewActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void run()
	{
		activity.webView.destroy();
		activity.webView = null;
	}
}
