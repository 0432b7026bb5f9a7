/*
 * Opens the community detail screen for the tapped happy-shake item. It passes the item's tid and
 * fid as extras, looked up in the activity's items list by the clicked position, and plays a slide
 * transition.
 */
package com.belvenix.shakeshake;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class HappyShakeItemClickListener implements OnItemClickListener {
	final HappyShakeActivity	activity;

	HappyShakeItemClickListener(HappyShakeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The NBS enter and exit calls wrap the handler so the click is traced.
		NBSEventTraceEngine.onItemClickEnter(view, position, this);
		Intent intent = new Intent(activity, MicroCommunityDetailActivity_V1.class);
		intent.putExtra("tid", activity.items.get(position).tid);
		intent.putExtra("fid", activity.items.get(position).fid);
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
		NBSEventTraceEngine.onItemClickExit();
	}
}
