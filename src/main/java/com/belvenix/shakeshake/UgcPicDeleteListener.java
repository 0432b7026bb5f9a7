/*
 * Removes one picture entry from the publish fragment. The clicked view's tag is the FrameLayout
 * to detach from picLayout, and that frame's own tag is the image id that names its two files
 * under saveDir.
 */
package com.belvenix.shakeshake;

import android.view.View;
import android.widget.FrameLayout;

import com.belvenix.util.ToastUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class UgcPicDeleteListener implements View.OnClickListener {
	final PublishFragment fragment;

	UgcPicDeleteListener(PublishFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		FrameLayout inflate = (FrameLayout) v.getTag();
		fragment.picLayout.removeView(inflate);
		String imgid = (String) inflate.getTag();

		// remove both the picture and its thumbnail
		String mC = fragment.saveDir + imgid + ".jpg";
		// With id 7 the two paths are saveDir + 7.jpg and saveDir + s_7.jpg.
		String mD = fragment.saveDir + "s_" + imgid + ".jpg";
		ToastUtil.deleteFile(mC);
		ToastUtil.deleteFile(mD);
		// The panel hides once no picture entries remain.
		if (fragment.picLayout.getChildCount() > 0) {
			fragment.picPanel.setVisibility(View.VISIBLE);
		} else
			fragment.picPanel.setVisibility(View.GONE);
		NBSEventTraceEngine.onClickEventExit();
	}

}
