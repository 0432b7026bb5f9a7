/*
 * Opens the post tapped in CompereDetailActivity's list, choosing the next screen by the post's
 * isforum flag. A value of 0 opens CompereTieDetailActivity_V1 with the fid, the post tid and
 * showauthor 0. Any other value opens CompereTieListActivity with the fid and the post title. Both
 * paths use the same slide transition.
 */
package com.belvenix.shakeshake;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class CompereDetailItemClickListener implements AdapterView.OnItemClickListener{
	private final CompereDetailActivity activity;
	
	CompereDetailItemClickListener(CompereDetailActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The trace engine's enter and exit calls bracket the whole handler, so any new early
		// return must still reach the exit call.
		NBSEventTraceEngine.onItemClickEnter(view, position, this);
		// List positions are one ahead of the post list indices
		if (activity.postList.get(position - 1).isforum == 0) {
			//V_1 Activity
			Intent intent = new Intent(activity, CompereTieDetailActivity_V1.class);
			intent.putExtra("fid", activity.fid);
			intent.putExtra("tid", activity.postList.get(position - 1).tid);
			intent.putExtra("showauthor", 0);
			activity.startActivity(intent);
			// overridePendingTransition applies to the launch just made, so it has to follow
			// startActivity.
			activity.overridePendingTransition(R.anim.push_right_in,
					R.anim.push_left_out);
		} else {
			Intent intent = new Intent(activity, CompereTieListActivity.class);
			intent.putExtra("fid", activity.fid);
			intent.putExtra("title", activity.postList.get(position - 1).title);
			activity.startActivity(intent);
			activity.overridePendingTransition(R.anim.push_right_in,
					R.anim.push_left_out);
		}
		NBSEventTraceEngine.onItemClickExit();
	}

}
