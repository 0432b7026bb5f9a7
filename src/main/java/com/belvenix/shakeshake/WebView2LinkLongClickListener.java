/*
 * On a long press, hands pageUrl to an outside app with ACTION_VIEW, but only when it starts with
 * http:. In every case it returns false.
 */
package com.belvenix.shakeshake;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class WebView2LinkLongClickListener implements View.OnLongClickListener
{
	final WebViewActivity2 activity;
	
	WebView2LinkLongClickListener(WebViewActivity2 activity)
	{
		this.activity = activity;
	}
	
	@Override
	public boolean onLongClick(View view)
	{
		// An https: or file: address fails this prefix test, so nothing is opened.
		if (activity.pageUrl.startsWith("http:"))
		{
			Uri uri = Uri.parse(activity.pageUrl);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			activity.startActivity(intent);
			return false;
		}
		return false;
	}
}
