/*
 * Removes a picture row from the upload form, deletes its two files, and hides the picture label
 * once the container is empty.
 */
package com.belvenix.myfragment;

import android.view.View;
import android.widget.FrameLayout;

import com.belvenix.util.ToastUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class LocalPicRemoveClickListener implements View.OnClickListener
{
	final UploadFragment	owner;

	LocalPicRemoveClickListener(UploadFragment uploadFragment)
	{
		owner = uploadFragment;
	}

	public void onClick(View v)
	{
		NBSEventTraceEngine.onClickEventEnter(v, this);
		FrameLayout frameLayout = (FrameLayout) v.getTag();
		owner.picContainer.removeView(frameLayout);
		// The row tag is a base name, not a path: for name abc the deleted files are fileDir +
		// abc.jpg and fileDir + s_abc.jpg.
		String name = (String) frameLayout.getTag();
		// fileDir is joined directly to the name, so it must already end with a path separator.
		String pic1 = owner.fileDir + name + ".jpg";
		String pic2 = owner.fileDir + "s_" + name + ".jpg";

		ToastUtil.deleteFile(pic1);
		ToastUtil.deleteFile(pic2);

		if(owner.picContainer.getChildCount() > 0)
		{
			owner.picLabel.setVisibility(View.VISIBLE);
		}
		else
		{
			owner.picLabel.setVisibility(View.GONE);
		}
		NBSEventTraceEngine.onClickEventExit();
	}
}
