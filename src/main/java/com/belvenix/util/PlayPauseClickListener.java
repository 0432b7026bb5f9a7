package com.belvenix.util;

import android.view.View;
import android.view.View.OnClickListener;

import com.belvenix.shakeshake.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

/**
 * The button image shows the action the next tap will take.
 */
class PlayPauseClickListener implements OnClickListener {

	final MyMediaControl mediaControl;

	PlayPauseClickListener(MyMediaControl mediaControl) {

		this.mediaControl = mediaControl;
	}

	@Override
	public void onClick(View arg0) {

		NBSEventTraceEngine.onClickEventEnter(arg0, this);
		// 如果此时正在播放，则设置按钮背景为播放，并暂停播放
		if (mediaControl.videoView.isPlaying()) {
			mediaControl.playButton.setImageResource(R.drawable.play_btn_style);
			mediaControl.videoView.pause();
			// 如果此时没有播放，则设置按钮背景为暂停，并开始播放
		} else {
			mediaControl.playButton.setImageResource(R.drawable.pause_btn_style);
			// 如果是重播
			if (mediaControl.firstClick) {
				// The first tap shows the loading bar and clears firstClick before start, so later
				// taps resume instead of starting again.
				mediaControl.showLoading(true);
				mediaControl.firstClick = false;
				mediaControl.videoView.start();
			} else
				mediaControl.videoView.resume();
		}
		NBSEventTraceEngine.onClickEventExit();
	}
}
