/*
 * Removes an attached picture from the UGC screen and deletes two files for it under picDir: the
 * image and an s_-prefixed variant.
 */
package com.belvenix.shakeshake;

import android.view.View;
import android.widget.FrameLayout;

import com.belvenix.util.ToastUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class UGCRemoveImageListener implements View.OnClickListener {
	
	final UGCActivity activity;
	
	UGCRemoveImageListener(UGCActivity ugcactivity) {
		activity = ugcactivity;
	}

	public void onClick(View view) {
		NBSEventTraceEngine.onClickEventEnter(view, this);
		FrameLayout framelayout = (FrameLayout) view.getTag();
		activity.picContainer.removeView(framelayout);
		String s = (String) framelayout.getTag();
		// The frame's tag is a base name. For example, tag abc gives picDir+abc.jpg and
		// picDir+s_abc.jpg, so picDir must end with a path separator.
		String s1 = (new StringBuilder(String.valueOf(activity.picDir))).append(s).append(".jpg").toString();
		String s2 = (new StringBuilder(String.valueOf(activity.picDir))).append("s_").append(s).append(".jpg").toString();
		ToastUtil.deleteFile(s1);
		ToastUtil.deleteFile(s2);
		NBSEventTraceEngine.onClickEventExit();
	}
}
