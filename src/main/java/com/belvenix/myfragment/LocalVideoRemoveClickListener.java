/*
 * Removes a video row from the upload form: the button's tag gives the row FrameLayout, whose tag
 * is a base name used to build two file paths, both deleted, before the video label's visibility
 * is reset.
 */
package com.belvenix.myfragment;

import android.view.View;
import android.widget.FrameLayout;

import com.belvenix.util.ToastUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class LocalVideoRemoveClickListener implements View.OnClickListener
{
	final UploadFragment	owner;

	LocalVideoRemoveClickListener(UploadFragment uploadFragment)
	{
		owner = uploadFragment;
	}

	public void onClick(View view)
	{
		NBSEventTraceEngine.onClickEventEnter(view, this);
		FrameLayout frameLayout = (FrameLayout) view.getTag();
		owner.videoContainer.removeView(frameLayout);
		// For name clip the deleted files are fileDir + clip.txt and fileDir + v_clip.jpg, so
		// fileDir needs its trailing separator.
		String name = (String) frameLayout.getTag();
		String videoPath = owner.fileDir + name + ".txt";
		String videoImgPath = owner.fileDir + "v_" + name + ".jpg";

		ToastUtil.deleteFile(videoPath);
		ToastUtil.deleteFile(videoImgPath);

		if((owner.videoContainer.getChildCount() - 1) > 0)
		{
			owner.videoLabel.setVisibility(View.VISIBLE);
		}
		else
		{
			owner.videoLabel.setVisibility(View.GONE);
		}
		NBSEventTraceEngine.onClickEventExit();
	}
}
