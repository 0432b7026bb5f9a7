/*
 * Toggles the picture viewer's header and page indicator on each tap of the zoomable image, using
 * the activity's isToolbarShown flag.
 */
package com.belvenix.shakeshake;

import android.view.View;

import com.belvenix.gallery.ZoomAttacher;

class PictureDetailTapListener implements ZoomAttacher.OnViewTapListener{

	final PictureDetailActivity activity;
	
	PictureDetailTapListener(PictureDetailActivity activity)
	{
		this.activity = activity;
	}
	
	// 点击图片时切换标题栏的显示
	@Override
	public void onViewTap(View view, float x, float y) {
		activity.isToolbarShown = !activity.isToolbarShown;
		if (activity.isToolbarShown) {
			activity.headerView.setVisibility(View.VISIBLE);
			activity.indicatorText.setVisibility(View.VISIBLE);
		} else {
			// INVISIBLE hides the views but keeps their layout space, so the image does not shift.
			activity.headerView.setVisibility(View.INVISIBLE);
			activity.indicatorText.setVisibility(View.INVISIBLE);
		}
		
	}

}
