package com.belvenix.shakeshake;

import android.view.View;
import android.widget.FrameLayout;

import com.belvenix.util.ToastUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * Removes an attached audio clip from the UGC screen. The tapped view's tag holds the clip's
 * frame, and the frame's own tag is the file path that gets deleted.
 */
class UGCRemoveViewListener implements View.OnClickListener {
	
	final UGCActivity activity;
	
	UGCRemoveViewListener(UGCActivity ugcactivity) {
		activity = ugcactivity;
	}

	public void onClick(View view) {
		NBSEventTraceEngine.onClickEventEnter(view, this);
		FrameLayout framelayout = (FrameLayout) view.getTag();
		activity.audioContainer.removeView(framelayout);
		String s = (String) framelayout.getTag();
		ToastUtil.deleteFile(s);
		NBSEventTraceEngine.onClickEventExit();
	}
}
