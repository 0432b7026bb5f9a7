/*
 * Plays a local audio file in an outside app. The clicked view's tag holds the file path, which is
 * turned into a file URI and sent with ACTION_VIEW.
 */
package com.belvenix.shakeshake;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class AudioPlayClickListener implements View.OnClickListener
{
	final AgainstSwindleActivity activity;
	
	AudioPlayClickListener(AgainstSwindleActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{
		NBSEventTraceEngine.onClickEventEnter(v, this);
		String path = (String) v.getTag();
		Intent intent = new Intent(Intent.ACTION_VIEW);
		Uri uri = Uri.parse("file://" + path);
		intent.setDataAndType(uri, "audio/*");
		activity.startActivity(intent);
		NBSEventTraceEngine.onClickEventExit();
	}
}
