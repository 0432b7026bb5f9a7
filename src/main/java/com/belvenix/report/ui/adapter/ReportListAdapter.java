/*
 * Adapts a list of Report objects into list-view rows, inflating the report row layout or reusing
 * a recycled row and then binding the report to it. Each row shows the reporter name, time and
 * content, optional event-type and area labels, a media preview chosen by the report's file type,
 * and the reporter's avatar. The list comes from setReports and may be null, which shows zero
 * rows.
 */
package com.belvenix.report.ui.adapter;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.belvenix.report.config.UrlConfig;
import com.belvenix.report.models.FileType;
import com.belvenix.report.models.Report;
import com.belvenix.report.utils.ImageLoadUtil;
import com.belvenix.report.utils.StringUtils;
import com.belvenix.report.utils.UIUtility;
import com.belvenix.shakeshake.R;

import java.util.List;

public class ReportListAdapter extends BaseAdapter {
	/**
	 * Held by reference exactly as passed to setReports; getCount treats null as an empty list.
	 */
	private List<Report> reports;

	/**
	 * Sets both the shown and the hidden state of each optional part, because a recycled row still
	 * carries the previous report's visibility and images. A null report leaves the row untouched.
	 */
	private void fillView(View layoutItem, int pos) {
		Report report = (Report) getItem(pos);
		if (report == null) {
			return;
		}
		String name = report.getReportUserName();
		// A missing or empty user name shows a fixed placeholder label instead.
		UIUtility.setTextViewText(layoutItem, R.id.tv_name,
				StringUtils.isEmpty(name) ? "匿名" : name);
		UIUtility.setTextViewText(layoutItem, R.id.tv_report_time,
				report.getReportTime());

		UIUtility.setTextViewText(layoutItem, R.id.tv_content,
				report.getContent());
		if (!StringUtils.isEmpty(report.getEventTypeName())) {
			UIUtility.setViewVisibility(layoutItem, R.id.tv_event_type, true);
			UIUtility.setTextViewText(layoutItem, R.id.tv_event_type,
					report.getEventTypeName());
		} else {
			UIUtility.setViewVisibility(layoutItem, R.id.tv_event_type, false);
		}

		if (!StringUtils.isEmpty(report.getAreaName())) {

			UIUtility.setViewVisibility(layoutItem, R.id.tv_area, true);
			UIUtility.setTextViewText(layoutItem, R.id.tv_area,
					report.getAreaName());
		} else {
			UIUtility.setViewVisibility(layoutItem, R.id.tv_area, false);
		}
		ImageView ivImg = (ImageView) layoutItem.findViewById(R.id.iv_img);
		ImageView ivVideo = (ImageView) layoutItem.findViewById(R.id.iv_video);
		ImageView ivAudio = (ImageView) layoutItem.findViewById(R.id.iv_audio);
		ImageView rptIvPlay =(ImageView) layoutItem.findViewById(R.id.rpt_iv_play);
		ImageView iv_head_img = (ImageView) layoutItem.findViewById(R.id.iv_head_img);
		RelativeLayout rl_video= (RelativeLayout) layoutItem.findViewById(R.id.rpt_rl_video);

		// The image thumbnail loads from the small-file URL built from the file id. The video
		// branch below loads its thumbnail the same way.
		if (!StringUtils.isEmpty(report.getDefaultFileId())
				&& report.getFileType() == FileType.Image) {

			ImageLoadUtil.load_img(
					UrlConfig.getSmallFileUrl(report.getDefaultFileId()),
					ivImg);
			ivImg.setVisibility(View.VISIBLE);

		} else {
			ivImg.setVisibility(View.GONE);
		}
		// A video row shows the thumbnail frame and a play icon when a file id exists. Without an
		// id it shows the bundled preview drawable, hides the play icon and switches to
		// center-crop scaling.
		if (report.getFileType() == FileType.Video) {
			ivVideo.setVisibility(View.VISIBLE);
			rl_video.setVisibility(View.VISIBLE);
			Log.d("report", String.valueOf(report.getDefaultFileId()));
			if (!StringUtils.isEmpty(report.getDefaultFileId())) {
				ImageLoadUtil.load_img(
						UrlConfig.getSmallFileUrl(report.getDefaultFileId()),
						ivVideo);
				rptIvPlay.setVisibility(View.VISIBLE);

			} else {
				ivVideo.setImageResource(R.drawable.video_preview);
				rptIvPlay.setVisibility(View.GONE);
				ivVideo.setScaleType(ImageView.ScaleType.CENTER_CROP);
				ivVideo.setAdjustViewBounds(true);
			}

		} else {
			ivVideo.setVisibility(View.GONE);
			rl_video.setVisibility(View.GONE);

		}

		if (report.getFileType() == FileType.Audio) {
			ivAudio.setVisibility(View.VISIBLE);

		} else {
			ivAudio.setVisibility(View.GONE);
		}
		// The avatar falls back to the bundled head drawable when no image URL is set, so a
		// recycled row does not keep another user's avatar.
		if(!StringUtils.isEmpty(report.getUserImgUrl())){
			ImageLoadUtil.load_img(report.getUserImgUrl(), iv_head_img);
		}else {
			iv_head_img.setImageResource(R.drawable.ic_head);
		}

	}

	public int getCount() {
		return reports == null ? 0 : reports.size();
	}

	public Object getItem(int position) {
		// A negative position or a null list returns null, which fillView treats as nothing to
		// bind.
		return position < 0 || reports == null ? null : reports.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public List<Report> getReports() {
		return reports;
	}

	/**
	 * Both branches bind the same way; the only difference is that a missing convertView costs one
	 * inflation of the row layout.
	 */
	public View getView(int pos, View convertView, ViewGroup parent) {
		View layoutItem;
		if (convertView != null) {
			layoutItem = convertView;
			fillView(layoutItem, pos);
		} else {
			layoutItem = (LinearLayout) LinearLayout.inflate(parent.getContext(),
					R.layout.rpt_list_item_report, null);
			fillView(layoutItem, pos);
		}
		return layoutItem;
	}

	public void setReports(List<Report> reports) {
		this.reports = reports;
	}

}
