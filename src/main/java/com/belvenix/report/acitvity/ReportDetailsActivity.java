/*
 * Shows one submitted report. The report id and an optional play URL arrive as intent extras, the
 * detail is requested from the server, and a successful reply fills the images, video, audio and
 * text into views bound earlier. initView binds the views through setupViews before any request
 * goes out, because fillFiles and fillReport write to them. The response is kept in report, which
 * the fill methods and the audio setup all read. vodPlayList and audioLiveList hold the URLs
 * handed to the players when the video area or the audio icon is tapped.
 */
package com.belvenix.report.acitvity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvenix.api.ApiRequests;
import com.belvenix.http.callback.JsonCallback;
import com.belvenix.report.entity.ReportDetialResponse;
import com.belvenix.report.utils.DensityUtil;
import com.belvenix.shakeshake.R;
import com.belvenix.theme.AppConfig;
import com.belvenix.util.IntentLauncher;
import com.belvenix.util.ImageLoadUtil2;
import com.belvenix.util.LoadingUtil;
import com.belvenix.util.ToastUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.ArrayList;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

public class ReportDetailsActivity extends SwipeBackActivity{
	private TextView tvContent,tvReportInfo,tvStatus,tvAcceptTime;
	private ImageView ivPreview,ivAudio,ivPlay;
	private RelativeLayout rlVideo;
	private LinearLayout llImages;
	private ReportDetialResponse report;
	private Button mBackBtn;
	private TextView mTopTitle;
	private Activity mActivity;
	private int reportId;
	/**
	 * mPalyUrl is the URL queued for video playback. palyUrl is the intent extra, and when it is
	 * non-empty it overrides the URL taken from the response.
	 */
	private String mPalyUrl;
	private String palyUrl;
	/**
	 * Lists handed to the video and audio players. Each successful load adds one URL to a list,
	 * but only when that media type is present.
	 */
	ArrayList<String> vodPlayList = new ArrayList<String>();
	ArrayList<String> audioLiveList = new ArrayList<String>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.rpt_activity_report_detail);
        mActivity = this;
        initView();
        
	}
	
	private void initView() {
		mBackBtn = (Button)findViewById(R.id.buttonleft);
		mBackBtn.setVisibility(View.VISIBLE);
		mBackBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				NBSEventTraceEngine.onClickEventEnter(view, this);
				finish();
				NBSEventTraceEngine.onClickEventExit();
			}
		});
		mTopTitle = (TextView)findViewById(R.id.textviewtitle);
		mTopTitle.setText("报料详情");
		setupViews();
		// Empty placeholder so report is non-null before the reply arrives. onSuccess replaces it.
		report = new ReportDetialResponse();
		findViewById(R.id.title).setBackgroundColor(Color.parseColor(AppConfig.themeColor));
		// Defaults to 0 when the extra is absent, and that 0 is still sent as the id.
		reportId = getIntent().getIntExtra("reportid", 0);
		palyUrl = getIntent().getStringExtra("reportvodurl");
		// With no network, no request is made and every detail view stays unfilled.
		if(ToastUtil.isNetworkAvailable(mActivity))
			getReportDetial(reportId);
		else
			ToastUtil.showToast(mActivity,"网络已断开...");
		
	}
	private void setupViews() {
		llImages = (LinearLayout) findViewById(R.id.rpt_ll_images);
		tvContent = (TextView) findViewById(R.id.rpt_tv_content);
		tvReportInfo = (TextView) findViewById(R.id.rpt_tv_report_info);
		tvStatus = (TextView) findViewById(R.id.rpt_tv_status);
		ivPreview = (ImageView) findViewById(R.id.rpt_iv_preview);
		tvAcceptTime = (TextView) findViewById(R.id.rpt_tv_accept_time);
		ivAudio = (ImageView) findViewById(R.id.rpt_iv_audio);
		ivPlay = (ImageView) findViewById(R.id.rpt_iv_play);
		rlVideo = (RelativeLayout) findViewById(R.id.rpt_rl_video);
		
	}
	
	public void getReportDetial(int reportId){
		ApiRequests.getRevelationDetail(mActivity, reportId, new JsonCallback<ReportDetialResponse>() {

			@Override
			protected void onStart(String url, String requestTag) {
				super.onStart(url, requestTag);
				LoadingUtil.showLoading(mActivity);
			}

			@Override
			protected void onSuccess(boolean isFromCache, ReportDetialResponse response, int code,
									 String errorMsg, String requestTag, Object tag) {
				super.onSuccess(isFromCache, response, code, errorMsg, requestTag, tag);
				// Only a reply with returnCode "0000" and non-null returnData counts; any other
				// reply leaves the views untouched. Media are laid out before the text fields.
				if(response!=null&&response.returnCode!=null&&response.returnCode.equals("0000")&&response.returnData!=null){
					report = response;
					fillFiles();
					fillReport();
				}
				
			}
			@Override
			protected void onFinish() {
				super.onFinish();
				// Dismisses the loader that onStart showed, whether or not the reply passed the
				// check above.
				LoadingUtil.dismissLoading();
			}
		});
	}
	
	private void fillReport() {
		String name = report.returnData.nickName;
		String status = report.returnData.status;
		String addTime = report.returnData.addTime;
		// A null or empty nickname is replaced by a fixed anonymous label. The info line is name,
		// a space, then addTime: name "Ann" with addTime "t" gives "Ann t".
		if(TextUtils.isEmpty(name))
			name = "匿名";
		StringBuilder sb = new StringBuilder(name).append(" ").append(addTime);
		tvReportInfo.setText(sb.toString());
		tvContent.setText(report.returnData.content);
		// Status "1" maps to the first label, and every other value maps to the second.
		if(status.equals("1"))
			status = "未处理";
		else
			status = "已处理";
		tvStatus.setText("报料进度-" + status);
		tvAcceptTime.setText(getResources().getString(R.string.rpt_report_reply_user)+" "+report.returnData.modifyTime);
	}
	private void initAudioPlay() {
		if(report!=null&&report.returnData!=null&&report.returnData.audio!=null&&report.returnData.audio.size()>0){
			String audio = "";
			// Each pass overwrites audio, so only the last entry is queued. A list [a, b] yields
			// audioLiveList [b].
			for (int i=0;i<report.returnData.audio.size();i++) {
				audio = report.returnData.audio.get(i);
			}
			audioLiveList.add(audio);
			ivAudio.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					NBSEventTraceEngine.onClickEventEnter(view, this);
					IntentLauncher.playAudioActivity(mActivity, "报料音频", "", audioLiveList, true);
					NBSEventTraceEngine.onClickEventExit();
				}
			});
		}
	}
	
	private void fillFiles() {
		// Each image gets its own inflated ImageView, stacked full width with a 5dp top margin. It
		// shows a placeholder drawable until loading finishes.
		for (int i = 0; i < report.returnData.image.size(); i++) {
			ImageView iv = (ImageView) View.inflate(this,
					R.layout.rpt_report_detail_image, null);
			ImageLoadUtil2.loadImageWithHolder(this,
					report.returnData.image.get(i), iv, R.drawable.rpt_report_img);
			LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			param.setMargins(0, DensityUtil.dip2px(this, 5), 0, 0);
			llImages.addView(iv, param);

		}
		if (report.returnData.video != null && report.returnData.video.size() > 0) {
			String url = "";
			String video = "";
			// The first entry whose type is "mp4Address" supplies the preview image and URL from
			// its first format. If no entry matches, both stay empty: the play icon is hidden, but
			// the video area is still shown.
			for (ReportDetialResponse.ReturnDataBean.VideoBean videoBean : report.returnData.video) {
				if (videoBean.type.equals("mp4Address")) {
					video = videoBean.formats.get(0).image;
					url = videoBean.formats.get(0).url;
					break;
				}
			}
			if (!TextUtils.isEmpty(video)) {
				ImageLoadUtil2.loadImage(this, video, ivPreview);
				ivPlay.setVisibility(View.VISIBLE);
			}else{
				ivPlay.setVisibility(View.GONE);
			}
			ivPreview.setVisibility(View.VISIBLE);
			rlVideo.setVisibility(View.VISIBLE);
			// The intent URL wins when non-empty. Otherwise the URL from the response is queued,
			// even if it is empty.
			if(TextUtils.isEmpty(palyUrl)){
				mPalyUrl = url;
			}else{
				mPalyUrl = palyUrl;
			}
			vodPlayList.add(mPalyUrl);
			rlVideo.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					NBSEventTraceEngine.onClickEventEnter(view, this);
					IntentLauncher.startPlayerActivity(ReportDetailsActivity.this, 3, null, null, null, null, vodPlayList, null, null);
					NBSEventTraceEngine.onClickEventExit();
				}
			});
		} else {
			ivPreview.setVisibility(View.GONE);
			rlVideo.setVisibility(View.GONE);
		}
		// The audio icon is shown only for a non-empty audio list. initAudioPlay attaches its
		// click handler.
		if (report.returnData.audio != null && report.returnData.audio.size() > 0) {
			initAudioPlay();
			ivAudio.setVisibility(View.VISIBLE);
		}else{
			ivAudio.setVisibility(View.GONE);
		}
	}
}
