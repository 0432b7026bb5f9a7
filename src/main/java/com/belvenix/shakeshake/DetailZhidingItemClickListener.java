/*
 * Item click handler for the pinned-post list on the bar detail screen. It opens the follow screen
 * with the forwarded title, the activity's fid and gid, and the tid from zhidingList at the tapped
 * position.
 */
package com.belvenix.shakeshake;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class DetailZhidingItemClickListener implements AdapterView.OnItemClickListener {

	final Intent intent;
	final MicroBarDetailActivity activity;
	DetailZhidingItemClickListener(MicroBarDetailActivity activity, Intent intent){
		this.activity = activity;
		this.intent = intent;
	}
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
			long arg3) {
		NBSEventTraceEngine.onItemClickEnter(arg1, arg2, this);
		Intent intent = new Intent(activity, MicrobarDetailFollowActivity.class);
		
		intent.putExtra("title", this.intent.getStringExtra("title"));
		
		intent.putExtra("fid",activity.fid);
		
		// Unlike the main post list, no header offset is applied here, so position 0 maps to the
		// first entry of zhidingList.
		intent.putExtra("tid", activity.zhidingList.get(arg2).tid);
		
		intent.putExtra("gid", activity.gid);
		
		activity.startActivity(intent);
		NBSEventTraceEngine.onItemClickExit();
		
	}
}
