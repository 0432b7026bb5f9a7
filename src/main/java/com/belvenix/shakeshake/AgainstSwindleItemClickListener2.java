/*
 * Opens WebViewActivity for one entry of the activity's swindle data. The entry is chosen by the
 * clicked view's id, and the activity passes on that entry's link and a fixed page title.
 */
package com.belvenix.shakeshake;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class AgainstSwindleItemClickListener2 implements View.OnClickListener
{
	final AgainstSwindleActivity activity;
	
	AgainstSwindleItemClickListener2(AgainstSwindleActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{
		NBSEventTraceEngine.onClickEventEnter(v, this);
		// The view id is used as the index into swindleData.data, so each item's id must equal its
		// array position. An id outside the array throws.
		int id = v.getId();
		Intent intent = new Intent(activity,
				WebViewActivity.class);
		intent.putExtra("url",
				activity.swindleData.data[id].link_content);
		intent.putExtra("title", "反诈骗信息");
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.push_right_in,
				R.anim.push_left_out);
		NBSEventTraceEngine.onClickEventExit();
	}
}
