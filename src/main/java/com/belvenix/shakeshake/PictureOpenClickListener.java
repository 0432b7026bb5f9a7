/*
 * Opens the picture viewer for one picture of a microbar post, passing its id and the post's image
 * URL data taken from the helper's activity.
 */
package com.belvenix.shakeshake;

import android.content.Intent;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class PictureOpenClickListener implements View.OnClickListener
{
	final MicrobarDetailFollowActivity.DetailFollowHelper host;
	final int pictureId;

	PictureOpenClickListener(MicrobarDetailFollowActivity.DetailFollowHelper host, int pictureId)
	{
		this.host = host;
		this.pictureId = pictureId;
	}

	@Override
	public void onClick(View v)
	{
		NBSEventTraceEngine.onClickEventEnter(v, this);
		Intent i = new Intent(host.activity, PictureDetailActivity.class);
		i.putExtra("title", "图片");
		i.putExtra("id", pictureId);
		// The viewer gets the post's imgurl data along with the picture id, so detail.data must
		// already be loaded.
		i.putExtra("pics", host.activity.detail.data.imgurl);
		host.activity.startActivity(i);
		NBSEventTraceEngine.onClickEventExit();
	}
}
