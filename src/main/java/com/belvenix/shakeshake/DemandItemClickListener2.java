/*
 * Opens the demand list for one program in a grouped list, locating it by a "group#item" tag on
 * the clicked view and passing its title and fid on.
 */
package com.belvenix.shakeshake;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class DemandItemClickListener2 implements View.OnClickListener
{
	final MoreDemandActivity activity;

	DemandItemClickListener2(MoreDemandActivity a)
	{
		activity = a;
	}

	@Override
	public void onClick(View v)
	{
		NBSEventTraceEngine.onClickEventEnter(v, this);
		String tag = (String) v.getTag();
		// A tag "2#5" yields p 2 and c 5; a tag without '#' makes index[1] throw, and non-numeric
		// parts throw NumberFormatException.
		String[] index = tag.split("#");
		int p = Integer.valueOf(index[0]);
		int c = Integer.valueOf(index[1]);
		Log.i(tag, "onClickListener == tag ==" + tag + "--index[0] = "
				+ index[0] + "--index[1] = " + index[1]);
		Intent i = new Intent(activity, DemandListActivity.class);
		// p picks the group in programGroups and c the entry in its program array, so both must be
		// in range.
		i.putExtra("title", activity.programGroups.get(p).program[c].title);
		i.putExtra("tid", activity.programGroups.get(p).program[c].fid);
		activity.startActivity(i);
		activity.overridePendingTransition(R.anim.push_right_in,
				R.anim.push_left_out);
		NBSEventTraceEngine.onClickEventExit();
	}
}
