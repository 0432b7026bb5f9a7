/*
 * Item click handler for the community list that opens the list screen for the tapped community,
 * passing its title and id.
 */
package com.belvenix.shakeshake;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class CommunityItemClickListener implements AdapterView.OnItemClickListener {

	final MicroCommunityActivity activity ;
	CommunityItemClickListener(MicroCommunityActivity activity ){
		this.activity = activity;
	}
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
			long arg3) {
		NBSEventTraceEngine.onItemClickEnter(arg1, arg2, this);
		
		Intent intent = new Intent(activity, MicroCommunityListActivity.class);
		
		// The row position is used as the index into communities with no offset, so rows map one
		// to one onto that list.
		intent.putExtra("title", activity.communities.get(arg2).title);
		
		intent.putExtra("id", activity.communities.get(arg2).id);
		
		activity.startActivity(intent);
		NBSEventTraceEngine.onItemClickExit();
		
	}
}
