/*
 * Updates the player's on-screen progress through queued messages. Message 1 copies the video's
 * position and duration into the time labels and seek bar, sets the play or pause icon, then posts
 * itself again 200 ms later through messageHandler; message 2 hides the video background.
 */
package com.belvenix.util;

import android.os.Handler;
import android.os.Message;

import com.belvenix.shakeshake.R;

class PlayerHandler extends Handler {

	final MyMediaControl mediaControl;

	PlayerHandler(MyMediaControl mediaControl) {

		super();
		this.mediaControl = mediaControl;
	}

	@Override
	public void handleMessage(Message msg) {

		switch (msg.what) {
		case 1:
			int progress = mediaControl.videoView.getCurrentPosition();
			int mediaTotal = mediaControl.videoView.getDuration();

			mediaControl.setTimeText(mediaControl.currentTimeView, progress);
			mediaControl.setTimeText(mediaControl.totalTimeView, mediaTotal);

			mediaControl.seekBar.setMax(mediaTotal);
			if (mediaControl.videoView.isPlaying()) {
				// Progress moves only while the video plays, so a paused bar stays where it was,
				// though its maximum is still refreshed.
				mediaControl.seekBar.setProgress(progress);
				mediaControl.playButton
						.setImageResource(R.drawable.pause_btn_style);
			} else
				mediaControl.playButton.setImageResource(R.drawable.play_btn_style);
			mediaControl.messageHandler.sendEmptyMessageDelayed(1, 200);
			break;
		// what == 2 hides the video background.
		case 2:
			mediaControl.hideVideoBg();
			break;
		}
	}
}
