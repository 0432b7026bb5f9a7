/*
 * Right-side button column shared by the video and image players: glasses selection, gyroscope
 * toggle and, for images, a full-screen toggle. setIsVideo must precede setParentView, because the
 * flag picks the cast, whether the full-screen button shows, and which player field later branches
 * read. The glasses button opens dual-screen mode when PermissionPrefs reports support value 1;
 * otherwise it asks through showOpenAppDialog to open, install or download a companion app.
 * Actions report a click event labelled with the screen status as "half" or "full".
 */
package com.mj.sdk.playsdk.view;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jalvarix.sdk.device.SdkUtils;
import com.mj.sdk.playsdk.activity.ImagePlayActivity;
import com.mj.sdk.playsdk.config.AppConfig;
import com.mj.sdk.playsdk.util.AppInstaller;
import com.mj.sdk.playsdk.util.PermissionPrefs;
import com.mj.sdk.playsdk.util.ResourceIds;
import com.mj.sdk.playsdk.util.StatReporter;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.HashMap;

public class MJPlayRightView extends RelativeLayout implements View.OnClickListener{

	private ImageView glassesButton;		//眼镜选择按钮
	private ImageView gyroscopeButton;		//陀螺仪按钮
	private ImageView fullScreenButton;	//全屏按钮
	
	/**
	 * Defaults to true; setParentView, updateGyroscopeIcon, toggleGyroscope and reportScreenChange
	 * all branch on this flag.
	 */
	boolean isVideo = true;
	
	MJVideoPlayView videoView;
	MJImagePlayView imageView;
	
	Context context;
	
	public MJPlayRightView(Context context) {
		super(context);
		this.context = context;
		initView();
	}

	public MJPlayRightView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}

	private void initView(){
		View root = LayoutInflater.from(context).inflate(ResourceIds.getLayoutId(context,"layout_mjsdk_playrightview"), null);
		glassesButton = (ImageView)root.findViewById(ResourceIds.getViewId(context, "mGlassesView"));
		gyroscopeButton = (ImageView)root.findViewById(ResourceIds.getViewId(context, "mGyroscope"));
		fullScreenButton = (ImageView)root.findViewById(ResourceIds.getViewId(context, "right_mFullScreen"));
		bindListeners();
		addView(root);
	}
	
	public void setIsVideo(boolean isVideo){
		this.isVideo = isVideo;
	}
	
	public void setParentView(RelativeLayout parent){
		if(isVideo){
			videoView = (MJVideoPlayView)parent;
			// Video hides the button with GONE, so it takes no space; images show it.
			fullScreenButton.setVisibility(View.GONE);
		}else{
			imageView = (MJImagePlayView)parent;
			fullScreenButton.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * Unlike setParentView, hiding here uses INVISIBLE, so the button keeps its space in the
	 * layout.
	 */
	public void setFullScreenButtonVisible(boolean isAll){
		if(isAll){
			fullScreenButton.setVisibility(View.VISIBLE);
		}else{
			fullScreenButton.setVisibility(View.INVISIBLE);
		}
	}

	public void setAllScreenBackground(boolean isAll){
		if(!isAll){
			fullScreenButton.setImageDrawable(getResources().getDrawable(ResourceIds.getDrawableId(context, "mjsdk_allscreen_normal")));
		}else{
			fullScreenButton.setImageDrawable(getResources().getDrawable(ResourceIds.getDrawableId(context, "mjsdk_halfscreen")));
		}
	}
	
	/**
	 * Picks the icon from the player's current gyroscope state. Call it after anything that
	 * changes that state to keep the icon in step.
	 */
	public void updateGyroscopeIcon(){
		if(isVideo){
			if(videoView.isGyroscopeEnabled()){
				gyroscopeButton.setImageDrawable(getResources().getDrawable(ResourceIds.getDrawableId(context, "mjsdk_button_gyroscope_selector")));
			}else{
				gyroscopeButton.setImageDrawable(getResources().getDrawable(ResourceIds.getDrawableId(context, "mjsdk_button_gyroscopeclose_selector")));
			}
		}else{
			if(imageView.isGyroscopeEnabled()){
				gyroscopeButton.setImageDrawable(getResources().getDrawable(ResourceIds.getDrawableId(context, "mjsdk_button_gyroscope_selector")));
			}else{
				gyroscopeButton.setImageDrawable(getResources().getDrawable(ResourceIds.getDrawableId(context, "mjsdk_button_gyroscopeclose_selector")));
			}
		}
	}
	
	/**
	 * Flips the gyroscope on the current player. The report is labelled with the state before the
	 * flip, so turning it on reports "gyro_off". Screen status 0 reports "half" and 1 reports
	 * "full"; any other status flips with no report.
	 */
	private void toggleGyroscope(){
		if(isVideo){
			if(!videoView.isGyroscopeEnabled()){	//陀螺仪当前关闭
				videoView.setGyroscopeEnable(true);
				if(videoView.getScreenStatus() == 0){
					reportClick("gyro_off", "half", "video");
				}else if(1 == videoView.getScreenStatus()){
					reportClick("gyro_off", "full", "video");
				}
			}else{
				videoView.setGyroscopeEnable(false);
				if(videoView.getScreenStatus() == 0){
					reportClick("gyro_on", "half", "video");
				}else if(1 == videoView.getScreenStatus()){
					reportClick("gyro_on", "full", "video");
				}
			}
		}else{
			if(!imageView.isGyroscopeEnabled()){	//陀螺仪当前关闭
				imageView.setGyroscopeEnable(true);
				if(imageView.getScreenStatus() == 0){
					reportClick("gyro_off", "half", "pic");
				}else if(1 == imageView.getScreenStatus()){
					reportClick("gyro_off", "full", "pic");
				}
			}else{
				imageView.setGyroscopeEnable(false);
				if(imageView.getScreenStatus() == 0){
					reportClick("gyro_on", "half", "pic");
				}else if(1 == imageView.getScreenStatus()){
					reportClick("gyro_on", "full", "pic");
				}
			}
		}
	}
	
	private void reportClick(String clickType, String screenType, String resType){
		HashMap<String, String> clicks = new HashMap<String, String>();
		clicks.put("clickType", clickType);
		clicks.put("screenType", screenType);
		clicks.put("resType", resType);
		StatReporter.reportEvent(AppConfig.eventType, clicks);
	}
	
	private void bindListeners(){
		glassesButton.setOnClickListener(this);
		gyroscopeButton.setOnClickListener(this);
		fullScreenButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		int id = v.getId();
		
		if(id == ResourceIds.getViewId(context, "mGlassesView")){
			// Only the value 1 allows dual screen; any other value leads to the app prompt.
			if(1 == PermissionPrefs.getInstance(context).getSupportDoublePlay()){
				//授权支持双画面
				if(isVideo){
					// A video whose inner player reports status 1 ignores the click. The trace
					// exit runs before the return so the hooks stay paired.
					if(videoView.playerView.getCurrentPlayStatus() == 1){
						NBSEventTraceEngine.onClickEventExit();
						return;
					}
					// For video, dual screen opens a guide activity with the screen status as its
					// argument. For images, setScreenMode gets the same value instead.
					switch (videoView.getScreenStatus()) {
					case 0:
						videoView.openGuideActivity(0);
						reportClick("double_screen","half", "video");
						break;
					case 1:
						videoView.openGuideActivity(1);
						reportClick("double_screen","full", "video");
						break;
					default:
						break;
					}
				}else{
					switch (imageView.getScreenStatus()) {
					case 0:
						imageView.setScreenMode(0);
						reportClick("double_screen", "half", "pic");
						break;
					case 1:
						reportClick("double_screen", "full", "pic");
						imageView.setScreenMode(1);
						break;
					default:
						break;
					}
				}
			}else{
				//未授权, 检测是否已安装应用
				if(AppInstaller.isInstalled(context, "com.cyveto.mj")){
					showOpenAppDialog("打开");
				}else{
					// The dialog's label follows a set order: open if the package is installed,
					// install if apkExists finds "mjvrdev" under the download path, and download
					// otherwise.
					if(AppInstaller.apkExists("mjvrdev", SdkUtils.getFilePath("", "down"))){
						showOpenAppDialog("安装");
					}else{
						showOpenAppDialog("下载");
					}
				}
			}
		}else if(id == ResourceIds.getViewId(context, "mGyroscope")){
			if(isVideo){
				// Resets the player's countdown field to 3 before each toggle.
				videoView.countdown = 3;
			}else{
				imageView.countdown = 3;
			}
		
			toggleGyroscope();
		}else if(id == ResourceIds.getViewId(context, "right_mFullScreen")){
			// This branch reads imageView without checking isVideo. It relies on setParentView
			// hiding the button for video.
			switch (imageView.getScreenStatus()) {
			case 0:
				imageView.openFullScreen();
				reportClick("zoom_out", "half", "pic");
				break;
			case 1:
				// Status 1 finishes the hosting activity, which the cast requires to be an
				// ImagePlayActivity.
				reportClick("zoom_in", "full", "pic");
				((ImagePlayActivity)context).finish();
				break;
			default:
				break;
			}
		}
		NBSEventTraceEngine.onClickEventExit();
	}

	/**
	 * The message comes from a string resource looked up by name. Both button listeners receive
	 * this view, and the positive listener also gets the label.
	 */
	public void showOpenAppDialog(String button){
		new AlertDialog.Builder(context).setMessage(ResourceIds.getStringId(context, "need_mj_app_mjsdk"))
		.setNegativeButton("取消", new CancelDialogClickListener(this))
		.setPositiveButton(button, new RightDialogClickListener(this, button)).show();
	}
	
	/**
	 * Screen status 0 reports "half" and any other value "full", unlike toggleGyroscope, which
	 * skips statuses other than 0 and 1.
	 */
	final void reportScreenChange(String clickType){
		if(isVideo){
			if(videoView.getScreenStatus() == 0){
				reportClick(clickType, "half", "video");
			}else{
				reportClick(clickType, "full", "video");
			}
		}else{
			if(imageView.getScreenStatus() == 0){
				reportClick(clickType, "half", "pic");
			}else{
				reportClick(clickType, "full", "pic");
			}
		}
	}
}
