/*
 * Opens MyUGCDetailActivity when any row of the UGC list is tapped.
 */
package com.belvenix.myfragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.belvenix.shakeshake.MyUGCDetailActivity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class UgcItemClickListener2 implements AdapterView.OnItemClickListener
{
	final UgcListFragment	owner;

	UgcItemClickListener2(UgcListFragment fragment)
	{
		owner = fragment;
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		NBSEventTraceEngine.onItemClickEnter(view, position, this);
		Intent intent = new Intent(owner.context, MyUGCDetailActivity.class);
		// The extras are fixed strings, tid 1, fid 1 and type 0, whatever row was tapped; position
		// and id are not read.
		intent.putExtra("tid", "1");
		intent.putExtra("fid", "1");
		intent.putExtra("type", "0");

		owner.startActivity(intent);
		NBSEventTraceEngine.onItemClickExit();
	}
}
