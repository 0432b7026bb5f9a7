/*
 * Connects the seek bar to the video. Every progress change updates the current-time label, a drag
 * removes pending message 1 from progressHandler, and release seeks to the bar's value and sends
 * message 1 again.
 */
package com.belvenix.util;

import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;

class SeekBarListener implements OnSeekBarChangeListener {

	final MyMediaControl mediaControl;

	SeekBarListener(MyMediaControl mediaControl) {

		this.mediaControl = mediaControl;
	}

	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {

		mediaControl.setTimeText(mediaControl.currentTimeView, progress);
	}

	public void onStartTrackingTouch(SeekBar seekBar) {

		mediaControl.progressHandler.removeMessages(1);
	}

	public void onStopTrackingTouch(SeekBar seekBar) {

		int progress = seekBar.getProgress();
		mediaControl.videoView.seekTo(progress);
		mediaControl.progressHandler.sendEmptyMessage(1);
	}
}
