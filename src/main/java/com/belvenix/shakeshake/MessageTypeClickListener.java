/*
 * Routes taps on the message type list: row 0 opens the system messages screen and row 1 opens the
 * friends messages screen, each with a slide-in-from-right transition, and any other row does
 * nothing besides the trace calls.
 */
package com.belvenix.shakeshake;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class MessageTypeClickListener implements AdapterView.OnItemClickListener {
	final MyMessageActivity activity;
	MessageTypeClickListener(MyMessageActivity activity) {
		this.activity=activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		NBSEventTraceEngine.onItemClickEnter(view, position, this);
		if (position == 0) {
			Intent intent = new Intent(activity, MySystemMessageActivity.class);
			activity.startActivity(intent);
			// overridePendingTransition has to come right after startActivity to apply to that
			// launch.
			activity.overridePendingTransition(R.anim.push_right_in,
					R.anim.push_left_out);
		} else if (position == 1) {
			Intent intent = new Intent(activity, MyFriendsMessageActivity.class);
			activity.startActivity(intent);
			activity.overridePendingTransition(R.anim.push_right_in,
					R.anim.push_left_out);
		}
		NBSEventTraceEngine.onItemClickExit();
	}

}
