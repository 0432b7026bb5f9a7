/*
 * Opens CompereTieDetailActivity_V1 for the tapped row of CompereTieListActivity, passing that
 * row's tid and fid with a slide transition.
 */
package com.belvenix.shakeshake;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class CompereTieListItemClickListener implements AdapterView.OnItemClickListener{
	private final CompereTieListActivity activity;
	
	CompereTieListItemClickListener(CompereTieListActivity activity){
		this.activity = activity;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		NBSEventTraceEngine.onItemClickEnter(view, position, this);
		Intent intent = new Intent(activity, CompereTieDetailActivity_V1.class);
		// The position indexes tieList directly with no offset, so a header row in this list would
		// put taps out of line with the data.
		intent.putExtra("tid", activity.tieList.get(position).tid);
		intent.putExtra("fid", activity.tieList.get(position).fid);
		activity.startActivity(intent);
		// overridePendingTransition applies to the launch just made, so it has to follow
		// startActivity.
		activity.overridePendingTransition(R.anim.push_right_in,
				R.anim.push_left_out);
		NBSEventTraceEngine.onItemClickExit();
	}

}
