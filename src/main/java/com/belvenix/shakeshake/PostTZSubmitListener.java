/*
 * Checks the new post's title and content lengths and, if they pass, starts SubmitPostTask. Each
 * rejection shows a toast and closes the event-trace bracket before returning.
 */
package com.belvenix.shakeshake;

import android.os.AsyncTask;
import android.view.View;

import com.belvenix.util.ToastUtil;
import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class PostTZSubmitListener implements View.OnClickListener{

	final PostTZActivity activity;
	
	PostTZSubmitListener(PostTZActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		if (activity.titleEdit.getText().toString().equals("")) {
			ToastUtil.showToast(activity, "标题不能为空");
			NBSEventTraceEngine.onClickEventExit();
			return;
		}
		// The test is >= 20, so 19 characters is the longest title accepted. Length counts UTF-16
		// units, and a title made only of spaces passes the empty check.
		if (activity.titleEdit.getText().toString().length() >= 20) {
			ToastUtil.showToast(activity, "标题不能超过二十字");
			NBSEventTraceEngine.onClickEventExit();
			return;
		}

		// Likewise, content tops out at 799 characters; empty content is allowed.
		if (activity.contentEdit.getText().toString().length() >= 800) {
			ToastUtil.showToast(activity, "内容不能超过八百字");
			NBSEventTraceEngine.onClickEventExit();
			return;
		}

		PostTZActivity.SubmitPostTask submitTask = activity.new SubmitPostTask();
		Object[] params = {};
		if (!(submitTask instanceof AsyncTask))
			submitTask.execute(params);
		else
			NBSAsyncTaskInstrumentation.execute(submitTask, params);
		NBSEventTraceEngine.onClickEventExit();
	}

}
