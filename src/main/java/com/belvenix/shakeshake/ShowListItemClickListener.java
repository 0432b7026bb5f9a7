/*
 * Opens the V1 detail screen for the tapped show list row by copying that row's fields from
 * showList into intent extras under fixed keys.
 */
package com.belvenix.shakeshake;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class ShowListItemClickListener implements AdapterView.OnItemClickListener {
	final MyShowListActivity activity;

	ShowListItemClickListener(MyShowListActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View view, int position,
			long id) {
		NBSEventTraceEngine.onItemClickEnter(view, position, this);
		
		Intent intent = new Intent(activity, MyShowDetailActivity_V1.class);
		// position is used to index showList directly, so showList must line up one to one with
		// the list rows; any header view would offset the position.
		intent.putExtra("tid", activity.showList.get(position).tid);
		intent.putExtra("fid", activity.showList.get(position).fid);
		intent.putExtra("message", activity.showList.get(position).message);
		intent.putExtra("subject", activity.showList.get(position).subject);
		// nickname wins for the username extra, and the raw username is used only when nickname is
		// null, so an empty nickname is still sent.
		if (activity.showList.get(position).nickname != null)
			intent.putExtra("username", activity.showList.get(position).nickname);
		else
			intent.putExtra("username", activity.showList.get(position).username);
		// The key names here, such as tid, fid, headerimg and commentcount, are what the detail
		// screen has to read back.
		intent.putExtra("dateline", activity.showList.get(position).dateline);
		intent.putExtra("video", activity.showList.get(position).video);
		intent.putExtra("image", activity.showList.get(position).image);
		intent.putExtra("uid", activity.showList.get(position).uid);
		intent.putExtra("headerimg", activity.showList.get(position).headerimg);
		intent.putExtra("likecount", activity.showList.get(position).likecount);
		intent.putExtra("commentcount",
				activity.showList.get(position).commentcount);
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.push_right_in,
				R.anim.push_left_out);
		NBSEventTraceEngine.onItemClickExit();

	}

}
