/*
 * Removes a recorded audio row from the upload form. The button's tag is the row FrameLayout,
 * whose own tag is the audio file path; the row is removed, the file deleted, and the audio label
 * shown or hidden by what remains.
 */
package com.belvenix.myfragment;

import android.view.View;
import android.widget.FrameLayout;

import com.belvenix.util.ToastUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class LocalAudioRemoveClickListener implements View.OnClickListener
{

	final UploadFragment	owner;

	LocalAudioRemoveClickListener(UploadFragment uploadFragment)
	{
		owner = uploadFragment;
	}

	public void onClick(View view)
	{
		NBSEventTraceEngine.onClickEventEnter(view, this);
		FrameLayout frameLayout = (FrameLayout) view.getTag();
		owner.audioContainer.removeView(frameLayout);
		String audioPath = (String) frameLayout.getTag();
		ToastUtil.deleteFile(audioPath);
		// Counting after removal means deleting the last row hides the label.
		if(owner.audioContainer.getChildCount() > 0)
		{
			owner.audioLabel.setVisibility(View.VISIBLE);
		}
		else
		{
			owner.audioLabel.setVisibility(View.GONE);
		}
		NBSEventTraceEngine.onClickEventExit();
	}
}
