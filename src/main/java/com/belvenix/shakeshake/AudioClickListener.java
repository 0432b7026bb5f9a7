/*
 * Opens a recorded audio clip in an external player when its view is tapped, reading the file path
 * from the view's tag.
 */
package com.belvenix.shakeshake;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class AudioClickListener implements View.OnClickListener {
	
	final PublishFragment fragment;
	
	AudioClickListener(PublishFragment publishfragment) {
		fragment = publishfragment;
	}

	@Override
	public void onClick(View view) {
		NBSEventTraceEngine.onClickEventEnter(view, this);
		String s = (String) view.getTag();
		Intent intent = new Intent("android.intent.action.VIEW");
		intent.setDataAndType(Uri.parse((new StringBuilder("file://"))
				.append(s).toString()), "audio/*");
		fragment.startActivity(intent);
		NBSEventTraceEngine.onClickEventExit();
	}

}
