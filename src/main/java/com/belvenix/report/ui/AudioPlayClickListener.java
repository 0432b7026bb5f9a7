package com.belvenix.report.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.belvenix.report.config.ReportUrls;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class AudioPlayClickListener implements View.OnClickListener
{
	final ReportDetailActivity activity;
	
	AudioPlayClickListener(ReportDetailActivity a) {
		this.activity = a;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		String strUrl;
		
		// Only index 0 is used, so the audio list must be non-empty or get(0) throws.
		strUrl = ReportUrls.buildObjectFileUrl((String) activity.reportDetail.getAudioFiles().get(0));
		
		Uri uri = Uri.parse(strUrl);
		Intent it = new Intent(Intent.ACTION_VIEW);
		it.setDataAndType(uri, "audio/*");
		activity.startActivity(it);
		NBSEventTraceEngine.onClickEventExit();
	}
}
