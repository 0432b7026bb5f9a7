/*
 * Removes one video entry from the publish fragment. It detaches the FrameLayout held in the
 * clicked view's tag from videoLayout and deletes the text record and preview image named by that
 * frame's tag.
 */
package com.belvenix.shakeshake;

import android.view.View;
import android.widget.FrameLayout;

import com.belvenix.util.ToastUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class UgcVideoDeleteListener implements View.OnClickListener {
	final PublishFragment fragment;

	UgcVideoDeleteListener(PublishFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		FrameLayout inflate = (FrameLayout) v.getTag();
		fragment.videoLayout.removeView(inflate);
		String videoid = (String) inflate.getTag();

		// remove both the video record and its preview image
		String mC = fragment.saveDir + videoid + ".txt";
		// With id 7 these are saveDir + 7.txt and saveDir + v_7.jpg.
		String mD = fragment.saveDir + "v_" + videoid + ".jpg";
		ToastUtil.deleteFile(mC);
		ToastUtil.deleteFile(mD);

		// One child is left out of the count, so the panel stays visible with two children left
		// and hides with one.
		if (fragment.videoLayout.getChildCount() - 1 > 0) {
			fragment.videoPanel.setVisibility(View.VISIBLE);
		} else
			fragment.videoPanel.setVisibility(View.GONE);
		NBSEventTraceEngine.onClickEventExit();
	}

}
