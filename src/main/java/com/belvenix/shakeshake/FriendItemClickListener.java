/*
 * Opens a chat with the tapped friend, titled by the friend's nickname when present, and slides
 * the new screen in from the right.
 */
package com.belvenix.shakeshake;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class FriendItemClickListener implements AdapterView.OnItemClickListener
{
	final MyFriendsActivity activity;

	FriendItemClickListener(MyFriendsActivity a)
	{
		activity = a;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id)
	{
		NBSEventTraceEngine.onItemClickEnter(view, position, this);
		Intent i = new Intent(activity, ChatActivity.class);
		// Each lookup uses the list position, so position must index the activity's friends list,
		// which must match the rows shown.
		if (activity.friends.get(position).nickname != null)
			i.putExtra("title", activity.friends.get(position).nickname);
		else
			i.putExtra("title", activity.friends.get(position).fusername);
		// The chat receives the friend's fuid under "fid".
		i.putExtra("fid", activity.friends.get(position).fuid);
		activity.startActivity(i);
		activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
		NBSEventTraceEngine.onItemClickExit();
	}
}
