package com.belvenix.report.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.belvenix.report.config.ReportUrls;
import com.belvenix.report.model.ReportFile;
import com.belvenix.report.util.StringUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class VideoPlayClickListener implements View.OnClickListener
{
	final ReportDetailActivity activity;
	final ReportFile file;

	VideoPlayClickListener(ReportDetailActivity a, ReportFile f) {
		this.activity = a;
		this.file = f;
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		
		String strUrl;
		// A non-null, non-empty path wins; otherwise the name decides the URL.
		if(!StringUtil.isEmpty(file.getPath()))	{
			strUrl = file.getPath();			
		}else {
			strUrl = ReportUrls.buildObjectFileUrl(file.getName());
		}
		
		Uri uri = Uri.parse(strUrl);
		Intent it = new Intent(Intent.ACTION_VIEW);
		it.setDataAndType(uri, "video/*");
		activity.startActivity(it);
		NBSEventTraceEngine.onClickEventExit();
	}
}
