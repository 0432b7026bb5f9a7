package com.belvenix.shakeshake;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class UGCAudioClickListener implements View.OnClickListener {
	
	final UGCActivity activity;
	
	UGCAudioClickListener(UGCActivity ugcactivity) {
		activity = ugcactivity;
	}

	public void onClick(View view) {
		NBSEventTraceEngine.onClickEventEnter(view, this);
		String s = (String) view.getTag();
		Intent intent = new Intent("android.intent.action.VIEW");
		intent.setDataAndType(Uri.parse("file://"+s), "audio/*");
		activity.startActivity(intent);
		NBSEventTraceEngine.onClickEventExit();
	}
}
