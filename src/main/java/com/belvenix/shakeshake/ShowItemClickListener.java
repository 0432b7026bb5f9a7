/*
 * Opens the forum list screen for the tapped forum entry, passing the forum's name as title, its
 * fid as id and a listtype of 0.
 */
package com.belvenix.shakeshake;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class ShowItemClickListener implements View.OnClickListener {
	final MyShowActivity activity;
	
	ShowItemClickListener(MyShowActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onClick(View arg0) {
		NBSEventTraceEngine.onClickEventEnter(arg0, this);
		// tag format: "<tabindex>#<list index>"
		String str = (String) arg0.getTag();
		// A tag without "#" or with non-numeric parts throws here; e.g. "1#4" gives tabindex 1 and
		// index 4.
		String[] strarray = str.split("#");

		int tabindex = Integer.valueOf(strarray[0]);
		int fid = Integer.valueOf(strarray[1]);
		Log.i(str, "onClickListener == tag =="+str+"--index[0] = "+strarray[0]+"--index[1] = "+strarray[1]);
		Intent intent = new Intent(activity, MyShowListActivity.class);
		// The second tag part is an index into forumList, not a forum id; the forum's own fid
		// field is what gets sent as id.
		intent.putExtra("title", activity.forumList.get(fid).name);
		intent.putExtra("id", activity.forumList.get(fid).fid);
		intent.putExtra("listtype", 0);
		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.push_right_in,
				R.anim.push_left_out);
		NBSEventTraceEngine.onClickEventExit();
	}

}
