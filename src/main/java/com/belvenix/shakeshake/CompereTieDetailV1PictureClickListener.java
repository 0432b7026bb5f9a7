/*
 * Opens PictureDetailActivity for a tapped picture in CompereTieDetailActivity_V1, passing the
 * activity's pictures, the tapped view's id and the post title.
 */
package com.belvenix.shakeshake;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class CompereTieDetailV1PictureClickListener implements View.OnClickListener{
	private final CompereTieDetailActivity_V1 activity;
	
	CompereTieDetailV1PictureClickListener(CompereTieDetailActivity_V1 activity){
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		// The view's id, not its position, identifies the picture, so each picture view needs its
		// own id.
		int id = v.getId();
			
		Intent intent = new Intent(activity, PictureDetailActivity.class);
		intent.putExtra("pics", activity.pictures);
		intent.putExtra("id", id);
		// tieDetail.post is read without a null check, so picture clicks must only be possible
		// once the post has loaded.
		intent.putExtra("title", activity.tieDetail.post.title);
		activity.startActivity(intent);
		NBSEventTraceEngine.onClickEventExit();
	}

}
