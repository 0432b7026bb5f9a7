/*
 * Removes an attached image from the publish form. The tapped view's tag holds the image's frame,
 * and the frame's own tag holds the path of the file that is deleted.
 */
package com.belvenix.shakeshake;

import android.view.View;
import android.widget.FrameLayout;

import com.belvenix.util.ToastUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class RemoveImageListener implements View.OnClickListener {
	
	final PublishFragment fragment;
	
	RemoveImageListener(PublishFragment publishfragment) {
		fragment = publishfragment;
	}

	@Override
	public void onClick(View view) {
		NBSEventTraceEngine.onClickEventEnter(view, this);
		FrameLayout framelayout = (FrameLayout) view.getTag();
		// The frame is taken out of imageContainer before the count below is read, so the count no
		// longer includes it.
		fragment.imageContainer.removeView(framelayout);
		String s = (String) framelayout.getTag();
		ToastUtil.deleteFile(s);
		// In the calls below, 0 is View.VISIBLE and 8 is View.GONE.
		if (fragment.imageContainer.getChildCount() > 0) {
			fragment.emptyHint.setVisibility(0);
		} else {
			fragment.emptyHint.setVisibility(8);
		}
		NBSEventTraceEngine.onClickEventExit();
	}

}
