/*
 * Layout wrapper that builds a SystemPlayer from its own attributes, adds it as its only child and
 * forwards listener and video path calls to it.
 */
package com.mj.sdk.playsdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.jalvarix.playersdk.widget.SystemPlayer;
import com.jalvarix.viewcore.listener.PlayableViewListener;
import com.jalvarix.viewcore.view.VideoTextureView;

public class MJSystemPlayer extends RelativeLayout {

	SystemPlayer player;

	public MJSystemPlayer(Context context, AttributeSet attrs) {
		super(context, attrs);
		player = new SystemPlayer(context, attrs);
		// The player is full width but has a fixed height of 300 pixels, and it is set to
		// left-right split mode before being added.
		ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, 300);
		player.setLayoutParams(layoutParams);
		player.setPlayMode(VideoTextureView.MODE_LEFT_RIGHT);
		addView(player);
	}

	public void setPlayerListener(PlayableViewListener listener){
		player.setPlayerListener(listener);
	}
	
	public void setVideoPath(String path){
		player.setVideoPath(path);
	}


}
