/*
 * Copies the media URLs, extras and attachments from a fetched report into the detail activity's
 * reportDetail, then shows the media and then the detail view.
 */
package com.belvenix.report.ui;

import com.belvenix.report.callback.ReportInfoCallback;
import com.belvenix.report.model.Report;

class ReportInfoListener implements ReportInfoCallback {
	
	final ReportDetailActivity activity;
	
	ReportInfoListener(ReportDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReportInfo(Report report) {
		activity.reportDetail.setImageUrls(report.getImageUrls());
		activity.reportDetail.setAttachmentUrls(report.getAttachmentUrls());
		activity.reportDetail.setThumbnailUrls(report.getThumbnailUrls());
		activity.reportDetail.setExtras(report.getExtras());
		
		activity.reportDetail.setAttachments(report.getAttachments());
		// The fields are all copied before showMedia and showDetail run.
		activity.showMedia();
		
		activity.showDetail();
	}

}
