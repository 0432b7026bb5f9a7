/*
 * Overlay over a video or image player that swaps its prompt text and retry button according to a
 * numeric state, and on retry drives the player it was attached to. setViewVisibility also writes
 * that state into the shared AppConfig.sdkMode, and onClick reads it back to choose the action.
 * setIsVideo must be called before setParentView, because the flag decides which player type the
 * parent is cast to and which field holds it.
 */
package com.mj.sdk.playsdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mj.sdk.playsdk.config.AppConfig;
import com.mj.sdk.playsdk.util.ResourceIds;
import com.mj.sdk.playsdk.util.StatReporter;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.util.HashMap;

public class MJErrorView extends RelativeLayout implements View.OnClickListener{

	private TextView promptText;
	private TextView restartButton;
	private MJVideoPlayView videoView;
	private MJImagePlayView imageView;
	/**
	 * Defaults to video; setParentView and onClick both branch on this flag.
	 */
	private boolean isVideo = true;
	
	private Context c;
	public MJErrorView(Context context) {
		super(context);
		c = context;
		initView();
	}

	public MJErrorView(Context context, AttributeSet attrs) {
		super(context, attrs);
		c = context;
		initView();
	}
	
	private void initView(){
		View root = LayoutInflater.from(c).inflate(ResourceIds.getLayoutId(c,"layout_mjsdk_error_view"), null);
		promptText = (TextView)root.findViewById(ResourceIds.getViewId(c, "mErrorPrompt"));
		restartButton = (TextView)root.findViewById(ResourceIds.getViewId(c, "mErrorRestart"));
		bindListeners();
		addView(root);
	}
	
	private void bindListeners(){
		promptText.setOnClickListener(this);
		restartButton.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		int id = v.getId();
		// Only the retry button acts; a click on the prompt text passes through the trace hooks
		// and does nothing else.
		if(id != ResourceIds.getViewId(c, "mErrorPrompt") && id == ResourceIds.getViewId(c, "mErrorRestart")){
			// Mode 1 is set by the no-network state and mode 3 by the mobile-network state in
			// setViewVisibility. Any other mode makes retry do nothing.
			switch (AppConfig.sdkMode) {
			case 1:
				if(isVideo){
					videoView.showPlayerView();
					// Reloads from the path, resource name and live flag stored on the player
					// itself, so the player must already hold them.
					videoView.loadVideoWithLive(videoView.videoPath, videoView.resName, videoView.isLive());
					reportClick("video");
				}else{
					// For images the overlay hides its own controls before reloading, while the
					// video branch calls showPlayerView instead.
					restartButton.setVisibility(View.INVISIBLE);
					promptText.setVisibility(View.INVISIBLE);
					imageView.loadImage(imageView.uri, imageView.host);
					reportClick("pic");
				}
				break;
			case 3:
				// A play status of 0 leads to a full reload from the stored path; any other status
				// resumes playback from where it stopped.
				if(videoView.playerView.getCurrentPlayStatus() == 0){
					videoView.showPlayerView();
					videoView.loadVideoWithLive(videoView.videoPath, videoView.resName, videoView.isLive());
				}else{
					videoView.showPlayerView();
					videoView.resumePlayback();
				}
				break;
			default:
				break;
			
			}
		}
		NBSEventTraceEngine.onClickEventExit();
	}
	
	/**
	 * Every retry is reported as a "no_wifi_continue" click on the "half" screen, tagged "video"
	 * or "pic".
	 */
	private void reportClick(String resType){
		HashMap<String, String> clicks = new HashMap<String, String>();
		clicks.put("clickType", "no_wifi_continue");
		clicks.put("screenType", "half");
		clicks.put("resType", resType);
		StatReporter.reportEvent(AppConfig.eventType, clicks);
	}
	
	/**
	 * State 0 hides both controls; 1 is no network, 2 a server error and 3 a mobile data warning,
	 * all with the button shown; 4 and 5 show text only. State 2 sets no button label, so it keeps
	 * whatever label an earlier state left.
	 */
	public void setViewVisibility(int state){
		AppConfig.sdkMode = state;
		switch (state) {
		case 0:
			restartButton.setVisibility(View.GONE);
			promptText.setVisibility(View.GONE);
			break;
		case 1:
			restartButton.setVisibility(View.VISIBLE);
			promptText.setVisibility(View.VISIBLE);
			promptText.setText("无网络连接！");
			restartButton.setText("重新加载");
			break;
		case 2:
			restartButton.setVisibility(View.VISIBLE);
			promptText.setVisibility(View.VISIBLE);
			promptText.setText("服务器异常，请重试");
			break;
		case 3:
			restartButton.setVisibility(View.VISIBLE);
			promptText.setVisibility(View.VISIBLE);
			promptText.setText("您正在使用移动网络，这将产生费用");
			restartButton.setText("继续播放");
			break;
		case 4:
			promptText.setText("请下载星途视界观看。");
			restartButton.setVisibility(View.GONE);
			promptText.setVisibility(View.VISIBLE);
			break;
		case 5:
			promptText.setVisibility(View.VISIBLE);
			restartButton.setVisibility(View.GONE);
			promptText.setText("正在全力加载，，，");
		default:
			break;
		}
	}
	
	/**
	 * The cast throws ClassCastException if the parent's type does not match the current isVideo
	 * flag.
	 */
	public void setParentView(RelativeLayout parent){
		if(isVideo){
			videoView = (MJVideoPlayView)parent;
		}else{
			imageView = (MJImagePlayView)parent;
		}
	}

	public void setIsVideo(boolean isVideo){
		this.isVideo = isVideo;
	}
}
