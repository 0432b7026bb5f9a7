/*
 * Opens ShopDetailPicActivity for a photo tapped in the photo picker, sending type ugc and the
 * view's tag as the pic extra.
 */
package com.belvenix.myfragment;

import android.content.Intent;
import android.view.View;

import com.belvenix.shakeshake.ShopDetailPicActivity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class UgcPicClickListener implements View.OnClickListener
{
	final PhotoPickFragment	owner;

	UgcPicClickListener(PhotoPickFragment fragment)
	{
		owner = fragment;
	}

	public void onClick(View v)
	{
		NBSEventTraceEngine.onClickEventEnter(v, this);
		Intent intent = new Intent(owner.context,ShopDetailPicActivity.class);
		intent.putExtra("type", "ugc");
		// The tag must be a String or the cast throws ClassCastException; a null tag is passed on
		// as null.
		intent.putExtra("pic", (String) v.getTag());
		owner.startActivity(intent);
		NBSEventTraceEngine.onClickEventExit();
	}
}
