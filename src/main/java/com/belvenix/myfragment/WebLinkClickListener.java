/*
 * Opens the link from the shake fragment's last link response in WebViewActivity, with the slide
 * transition, when that response has status ok and non-null data.
 */
package com.belvenix.myfragment;

import android.content.Intent;
import android.view.View;

import com.belvenix.shakeshake.R;
import com.belvenix.shakeshake.WebViewActivity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class WebLinkClickListener implements View.OnClickListener
{
	final ShakeFragment	owner;

	WebLinkClickListener(ShakeFragment fragment)
	{
		owner = fragment;
	}

	public void onClick(View v)
	{
		NBSEventTraceEngine.onClickEventEnter(v, this);
		// A missing or failed response makes the tap do nothing; calling equals on the literal
		// also copes with a null status.
		if(owner.linkResponse != null && "ok".equals(owner.linkResponse.status))
		{
			if(owner.linkResponse.data != null)
			{
				Intent intent = new Intent(owner.activity, WebViewActivity.class);
				intent.putExtra("url", owner.linkResponse.data.link);
				owner.startActivity(intent);
				owner.activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
			}
		}
		NBSEventTraceEngine.onClickEventExit();
	}
}
