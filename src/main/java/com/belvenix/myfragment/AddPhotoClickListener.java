/*
 * Blocks adding photos once the picker's imagePaths list holds nine entries, showing a toast with
 * the limit; otherwise it opens GalleryActivity.
 */
package com.belvenix.myfragment;

import android.content.Intent;
import android.view.View;

import com.belvenix.shakeshake.GalleryActivity;
import com.belvenix.util.ToastUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class AddPhotoClickListener implements View.OnClickListener
{
	final PhotoPickFragment	owner;

	AddPhotoClickListener(PhotoPickFragment fragment)
	{
		owner = fragment;
	}

	public void onClick(View view)
	{
		NBSEventTraceEngine.onClickEventEnter(view, this);
		// The check runs before any gallery launch, so no gallery opens at nine or more paths.
		if(owner.imagePaths.size() >= 9)
		{
			ToastUtil.showToast(owner.context, "最多只能选9张");
			// The early return must also call the trace exit, so it stays paired with the enter
			// call.
			NBSEventTraceEngine.onClickEventExit();
			return;
		}

		Intent intent = new Intent(owner.context, GalleryActivity.class);
		owner.startActivity(intent);
		NBSEventTraceEngine.onClickEventExit();
	}
}
