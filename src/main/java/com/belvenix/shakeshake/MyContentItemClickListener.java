/*
 * Opens the detail screen for a tapped entry of the user's content list, passing its tid and fid
 * and sliding the new screen in from the right.
 */
package com.belvenix.shakeshake;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class MyContentItemClickListener implements AdapterView.OnItemClickListener
{
	final MyContentActivity activity;

	MyContentItemClickListener(MyContentActivity a)
	{
		activity = a;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id)
	{
		NBSEventTraceEngine.onItemClickEnter(view, position, this);
		Intent i = new Intent(activity, MicroCommunityDetailActivity_V1.class);
		// position must index the activity's contents list, which must match the rows shown.
		i.putExtra("tid", activity.contents.get(position).tid);
		i.putExtra("fid", activity.contents.get(position).fid);
		activity.startActivity(i);
		// The transition applies only after startActivity has been called.
		activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
		NBSEventTraceEngine.onItemClickExit();
	}
}
