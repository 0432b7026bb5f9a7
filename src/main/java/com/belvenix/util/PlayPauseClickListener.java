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
			mediaControl.playPauseButton.setImageResource(R.drawable.play_btn_style);
			mediaControl.videoView.pause();
			// 如果此时没有播放，则设置按钮背景为暂停，并开始播放
		} else {
			mediaControl.playPauseButton.setImageResource(R.drawable.pause_btn_style);
			// 如果是重播
			if (mediaControl.isReplay) {
				// Replay prepares the source again and clears isReplay before start, so later taps
				// resume instead of re-preparing.
				mediaControl.preparePlayback(true);
				mediaControl.isReplay = false;
				mediaControl.videoView.start();
			} else
				mediaControl.videoView.resume();
		}
		NBSEventTraceEngine.onClickEventExit();
	}
}
