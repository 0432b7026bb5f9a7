/*
 * Opens the detail screen for a tapped microbar row, passing that bar's fid, gzid (as gid) and
 * name.
 */
package com.belvenix.shakeshake;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class MicrobarItemClickListener implements AdapterView.OnItemClickListener
{
	final MoreMicrobarActivity activity;

	MicrobarItemClickListener(MoreMicrobarActivity a)
	{
		activity = a;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id)
	{
		NBSEventTraceEngine.onItemClickEnter(view, position, this);
		Intent i = new Intent(activity, MicroBarDetailActivity.class);
		// position must index the activity's bars list, the list the adapter shows.
		i.putExtra("fid", activity.bars.get(position).fid);
		i.putExtra("gid", activity.bars.get(position).gzid);
		i.putExtra("title", activity.bars.get(position).weiba_name);
		activity.startActivity(i);
		NBSEventTraceEngine.onItemClickExit();
	}
}
