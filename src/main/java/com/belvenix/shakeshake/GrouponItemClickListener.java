/*
 * Opens the detail screen for the tapped group deal. It passes the list's type and the deal's
 * group_id as intent extras and plays a slide transition. The list position is used directly as
 * the index into grouponList.
 */
package com.belvenix.shakeshake;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class GrouponItemClickListener implements OnItemClickListener {
	final GrouponActivity	activity;

	GrouponItemClickListener(GrouponActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The enter and exit trace calls bracket the handler so the NBS engine records the click.
		NBSEventTraceEngine.onItemClickEnter(view, position, this);
		Intent intent = new Intent(activity, GrouponDetailActivity.class);
		intent.putExtra("type", activity.type);
		intent.putExtra("groupid", activity.grouponList.get(position).group_id);
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
		NBSEventTraceEngine.onItemClickExit();
	}

}
