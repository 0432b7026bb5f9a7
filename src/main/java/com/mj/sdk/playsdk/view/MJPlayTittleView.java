/*
 * Top title bar of the player, with a back button and a button that opens, installs or downloads a
 * companion app. initView sets the button text once, from whether the app package is installed and
 * whether apkExists finds "mjvrdev" in the download folder. onClick reruns the same checks, so a
 * click acts on the current state even if the text is stale. Opening passes the video path and
 * resource name, or the image uri and host, so setVideo and then setParentView must run first.
 */
package com.mj.sdk.playsdk.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvarix.sdk.device.SdkUtils;
import com.mj.sdk.playsdk.config.AppConfig;
import com.mj.sdk.playsdk.config.DownloadConfig;
import com.mj.sdk.playsdk.util.AppInstaller;
import com.mj.sdk.playsdk.util.PlayerLauncher;
import com.mj.sdk.playsdk.util.ResourceIds;
import com.mj.sdk.playsdk.util.StatReporter;
import com.mj.sdk.playsdk.download.DownMojingService;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.HashMap;

public class MJPlayTittleView extends RelativeLayout implements View.OnClickListener {

	private TextView downloadButton;		//下载按钮
	private MJVideoPlayView videoView;
	private MJImagePlayView imageView;

	private ImageView backButton;
	private boolean isVideo = true;
	private Context context;

	public MJPlayTittleView(Context context) {
		super(context);
		this.context = context;
		initView();
	}

	public MJPlayTittleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}

	private void initView() {
		View root = LayoutInflater.from(context).inflate(
				ResourceIds.getLayoutId(context, "layout_mjsdk_playtittleview"),
				null);
		downloadButton = (TextView) root.findViewById(ResourceIds.getViewId(
				context, "mDownloadButton"));
		backButton = (ImageView) root.findViewById(ResourceIds.getViewId(
				context, "miv_back_button"));
		// 判断应用是否已安装并相应设置按钮文字
		if (AppInstaller.isInstalled(context, "com.cyveto.mj")) {
			// The three labels correspond to the open, install and download paths taken in
			// onClick.
			downloadButton.setText("立即打开");
		} else {
			// 检测是否下载完毕
			if (AppInstaller.apkExists("mjvrdev",
					SdkUtils.getFilePath("", "down"))) {
				downloadButton.setText("立即安装");
			} else {
				downloadButton.setText("立即下载");
			}
		}
		bindListeners();
		addView(root);
	}

	private void bindListeners() {
		downloadButton.setOnClickListener(this);
		backButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		int id = v.getId();
		if (id == ResourceIds.getViewId(context, "mDownloadButton")) {
			if (AppInstaller.isInstalled(context, "com.cyveto.mj")) {
				// 打开应用
				try {
					if (isVideo) {
						PlayerLauncher.launchVideo(context, videoView.videoPath,
								videoView.resName);
					} else {
						PlayerLauncher
								.launchImage(context, imageView.uri, imageView.host);
					}
					reportPlayClick("open_mojing");
				} catch (Exception e) {
					Toast.makeText(context, "当前星途视界版本不支持打开模式",
							Toast.LENGTH_LONG).show();
					e.printStackTrace();
				}

			} else {
				if (AppInstaller.apkExists("mjvrdev",
						SdkUtils.getFilePath("", "down"))) {
					// Installs from the same download path that apkExists just checked.
					AppInstaller.installApk(context, "mjvrdev",
							SdkUtils.getFilePath("", "down"));
					reportPlayClick("install");
				} else {
					// 下载应用
					Intent playService = new Intent(context,
							DownMojingService.class);
					Bundle b = new Bundle();
					b.putString("url", DownloadConfig.downloadUrl);
					b.putString("name", "星途视界");
					playService.putExtras(b);
					context.startService(playService);
					reportPlayClick("download");
				}
			}
		} else if (id == ResourceIds.getViewId(context, "miv_back_button")) {
			((Activity) context).finish();
		}
		NBSEventTraceEngine.onClickEventExit();
	}

	/**
	 * Screen status 1 reports "full" and 0 reports "half"; any other status sends nothing.
	 */
	private void reportPlayClick(String clickType) {
		if (isVideo) {
			if (1 == videoView.getScreenStatus()) {
				reportEvent(clickType, "video", "full");
			} else if (videoView.getScreenStatus() == 0) {
				reportEvent(clickType, "video", "half");
			}
		} else {
			if (1 == imageView.getScreenStatus()) {
				reportEvent(clickType, "pic", "full");
			} else if (imageView.getScreenStatus() == 0) {
				reportEvent(clickType, "pic", "half");
			}
		}
	}

	/**
	 * 统计控制参数相关的事件
	 * 
	 * @param clickType
	 *            点击类型
	 * @param resType
	 *            素材类型
	 */
	private void reportEvent(String clickType, String resType,
			String screenType) {
		// Arguments arrive as clickType, resType, screenType, an order that differs from the
		// sibling views' reportClick helpers. The map keys are the same as theirs.
		HashMap<String, String> clicks = new HashMap<String, String>();
		clicks.put("clickType", clickType);
		clicks.put("screenType", screenType);
		clicks.put("resType", resType);
		StatReporter.reportEvent(AppConfig.eventType, clicks);
	}

	public void showBackButton() {
		backButton.setVisibility(View.VISIBLE);
	}

	public void hideBackButton() {
		backButton.setVisibility(View.GONE);
	}

	public void setVideo(boolean isVideo) {
		this.isVideo = isVideo;
	}

	public void setParentView(RelativeLayout parent) {
		if (isVideo) {
			videoView = (MJVideoPlayView) parent;
		} else {
			imageView = (MJImagePlayView) parent;
		}
	}

	/**
	 * Overrides the label chosen in initView. onClick does not read the label, so changing it does
	 * not change what a click does.
	 */
	public void setInstallButtonText(String text) {
		downloadButton.setText(text);
	}
}
