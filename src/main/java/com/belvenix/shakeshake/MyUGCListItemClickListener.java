/*
 * Opens the tapped UGC post in WebViewActivity5 by its post_id, with a slide-in transition.
 */
package com.belvenix.shakeshake;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class MyUGCListItemClickListener implements AdapterView.OnItemClickListener{

	final MyUGCListActivity activity;
	
	MyUGCListItemClickListener(MyUGCListActivity activity)
	{
		this.activity = activity;
	}
	
	// 点击主贴
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		NBSEventTraceEngine.onItemClickEnter(view, position, this);
		Intent intent = new Intent(activity, WebViewActivity5.class);
		// position is used as a postList index as it stands, so list rows must line up one-to-one
		// with postList entries; an index past the end throws.
		intent.putExtra("post_id", activity.postList.get(position).post_id);
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
		NBSEventTraceEngine.onItemClickExit();
	}
}
