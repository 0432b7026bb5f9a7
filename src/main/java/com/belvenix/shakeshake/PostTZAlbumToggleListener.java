/*
 * Toggles the image-attachment panel of the post editor. Hiding just sets it GONE. Showing it
 * first checks the static imgPathList shared through MicrobarDetailFollowActivity. If that list is
 * empty, it opens GalleryActivity and adds a PhotoPickFragment built on the list into
 * fl_huifu_image.
 */
package com.belvenix.shakeshake;

import android.content.Intent;
import android.view.View;

import com.belvenix.myfragment.PhotoPickFragment;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class PostTZAlbumToggleListener implements View.OnClickListener{

	final PostTZActivity activity;
	
	PostTZAlbumToggleListener(PostTZActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		if (activity.imageLayout.getVisibility() == View.VISIBLE) {
			activity.imageLayout.setVisibility(View.GONE);
		} else {
			// A non-empty list skips the gallery and fragment steps and just shows the panel
			// again.
			if (MicrobarDetailFollowActivity.imgPathList.size() == 0) {
				Intent intent = new Intent(activity,GalleryActivity.class);
				activity.startActivity(intent);
				activity.photoPickFragment = new PhotoPickFragment(MicrobarDetailFollowActivity.imgPathList);
				activity.getSupportFragmentManager()
				.beginTransaction()
				.add(R.id.fl_huifu_image, activity.photoPickFragment)
				.commit();
			}
			activity.imageLayout.setVisibility(View.VISIBLE);
		}
		NBSEventTraceEngine.onClickEventExit();
	}

}
