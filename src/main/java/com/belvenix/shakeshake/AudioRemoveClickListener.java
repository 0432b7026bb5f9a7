/*
 * Deletes a recorded audio entry by removing its row from the activity's audio list layout and
 * then deleting the file behind that row.
 */
package com.belvenix.shakeshake;

import android.view.View;
import android.widget.FrameLayout;

import com.belvenix.util.ToastUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class AudioRemoveClickListener implements View.OnClickListener
{
	final AgainstSwindleActivity activity;
	
	AudioRemoveClickListener(AgainstSwindleActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{
		NBSEventTraceEngine.onClickEventEnter(v, this);
		// Two tag hops are needed here. The button's tag is the row FrameLayout, and that row's
		// own tag is the file path passed to ToastUtil.deleteFile.
		FrameLayout frameLayout = (FrameLayout) v
				.getTag();
		activity.audioListLayout
				.removeView(frameLayout);
		ToastUtil
				.deleteFile((String) frameLayout
						.getTag());
		NBSEventTraceEngine.onClickEventExit();
	}
}
