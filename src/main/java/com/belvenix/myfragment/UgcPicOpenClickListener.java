/*
 * Opens ShopDetailPicActivity for a picture tapped in the upload fragment, with type ugc and the
 * tapped view's tag as pic.
 */
package com.belvenix.myfragment;

import android.content.Intent;
import android.view.View;

import com.belvenix.shakeshake.ShopDetailPicActivity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class UgcPicOpenClickListener implements View.OnClickListener
{
	final UploadFragment	owner;

	UgcPicOpenClickListener(UploadFragment uploadFragment)
	{
		owner = uploadFragment;
	}

	public void onClick(View v)
	{
		NBSEventTraceEngine.onClickEventEnter(v, this);
		Intent intent = new Intent(owner.context, ShopDetailPicActivity.class);
		intent.putExtra("type", "ugc");
		// The tag must be a String or the cast throws ClassCastException; a null tag is passed on
		// as null.
		intent.putExtra("pic", (String) v.getTag());
		owner.startActivity(intent);
		NBSEventTraceEngine.onClickEventExit();
	}
}
