/*
 * Starts a background delete of a friend message whose id is held as the clicked view's tag, with
 * tracing calls around the click.
 */
package com.belvenix.shakeshake;

import android.os.AsyncTask;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class FriendMessageDeleteClickListener implements View.OnClickListener
{
	final MyFriendsMessageActivity activity;

	FriendMessageDeleteClickListener(MyFriendsMessageActivity a)
	{
		activity = a;
	}

	@Override
	public void onClick(View v)
	{
		NBSEventTraceEngine.onClickEventEnter(v, this);
		// Unboxing needs the tag to be a non-null Integer, else it throws.
		int id = (Integer) v.getTag();
		MyFriendsMessageActivity.FriendMessageDeleteTask task = activity.new FriendMessageDeleteTask();
		Object[] params = {id};
		// An AsyncTask is run through the instrumentation's execute so the agent can track it;
		// anything else runs through its own execute.
		if (!(task instanceof AsyncTask))
			task.execute(params);
		else
			NBSAsyncTaskInstrumentation.execute((AsyncTask) task, params);
		NBSEventTraceEngine.onClickEventExit();
	}
}
