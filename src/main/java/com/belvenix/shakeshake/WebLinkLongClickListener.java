/*
 * On a long press, opens the activity's current pageUrl in an outside app with ACTION_VIEW. It
 * returns false, so the long click is not reported as consumed.
 */
package com.belvenix.shakeshake;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class WebLinkLongClickListener implements View.OnLongClickListener
{
	final WebViewActivity activity;
	
	WebLinkLongClickListener(WebViewActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public boolean onLongClick(View v)
	{
		Uri uri = Uri.parse(activity.pageUrl);
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		activity.startActivity(intent);
		return false;
	}
}
