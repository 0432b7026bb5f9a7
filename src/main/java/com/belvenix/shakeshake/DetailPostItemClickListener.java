/*
 * Item click handler for the post list on the bar detail screen that opens the follow screen for
 * the tapped post. It forwards the title from the intent it was built with, plus the activity's
 * fid and the tapped post's tid.
 */
package com.belvenix.shakeshake;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class DetailPostItemClickListener implements AdapterView.OnItemClickListener {
	final Intent intent;
	final MicroBarDetailActivity activity;
	DetailPostItemClickListener(MicroBarDetailActivity activity,Intent intent ){
		this.activity = activity;
		this.intent = intent;
	}
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
			long arg3) {
		NBSEventTraceEngine.onItemClickEnter(arg1, arg2, this);
		// This local intent hides the field: this.intent is where the title comes from, and the
		// new one is what gets launched.
		Intent intent = new Intent(activity, MicrobarDetailFollowActivity.class);
		
		intent.putExtra("title", this.intent.getStringExtra("title"));
		
		intent.putExtra("fid",activity.fid);
		
		// the list has a header row, so positions are shifted by one
		intent.putExtra("tid", activity.postList.get(arg2 -1).tid);
		
		activity.startActivity(intent);
		NBSEventTraceEngine.onItemClickExit();
	}

}
