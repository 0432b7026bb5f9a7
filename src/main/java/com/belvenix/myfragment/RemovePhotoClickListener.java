/*
 * Removes a picked photo. The button's tag is the photo FrameLayout, whose tag is one path and
 * whose inner image view's tag is a second path; the row leaves the container and both paths leave
 * the three lists they were added to.
 */
package com.belvenix.myfragment;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.belvenix.shakeshake.MicrobarDetailFollowActivity;
import com.belvenix.shakeshake.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class RemovePhotoClickListener implements View.OnClickListener
{
	final PhotoPickFragment	owner;

	RemovePhotoClickListener(PhotoPickFragment fragment)
	{
		owner = fragment;
	}

	public void onClick(View view)
	{
		NBSEventTraceEngine.onClickEventEnter(view, this);

		FrameLayout frameLayout = (FrameLayout) view.getTag();
		ImageView imageView = (ImageView) frameLayout
				.findViewById(R.id.imageViewPic);

		
		// path is removed from imagePaths and the static imgPathList, while newpath is removed
		// from newImagePaths.
		String path = (String)frameLayout.getTag();
		String newpath = (String)imageView.getTag();
		
		Log.v("xingyun","Tag path:" + path);
		Log.v("xingyun","new Tag path:" + newpath);
		
		
		owner.photoContainer.removeView(frameLayout);

		// List.remove(Object) drops only the first equal entry, so a path added twice leaves one
		// copy behind.
		MicrobarDetailFollowActivity.imgPathList.remove(path);
		owner.imagePaths.remove(path);
		owner.newImagePaths.remove(newpath);
		NBSEventTraceEngine.onClickEventExit();
	}
}
