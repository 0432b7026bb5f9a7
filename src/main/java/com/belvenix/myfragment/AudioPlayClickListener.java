/*
 * Plays a recorded audio clip by sending a view intent for the clicked view's tagged file path,
 * typed as audio, to whichever app handles it.
 */
package com.belvenix.myfragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class AudioPlayClickListener implements View.OnClickListener
{
	final UploadFragment	owner;

	AudioPlayClickListener(UploadFragment uploadFragment)
	{
		owner = uploadFragment;
	}

	public void onClick(View view)
	{
		NBSEventTraceEngine.onClickEventEnter(view, this);
		String audioPath = (String) view.getTag();
		Intent intent = new Intent();
		intent.setAction(android.content.Intent.ACTION_VIEW);
		Uri uri = Uri.parse("file://" + audioPath);
		intent.setDataAndType(uri, "audio/*");
		owner.startActivity(intent);
		NBSEventTraceEngine.onClickEventExit();
	}
}
