/*
 * Runs the periodic refresh of the controller's time labels and seek bar: each message 1 reads
 * position and duration from the player's video view, updates the controller, and posts message 1
 * to mUIHandler again 200 ms later, so the loop continues until those messages are removed.
 */
package com.baidu.t5player;

import android.os.Handler;
import android.os.Message;

class ProgressUpdateHandler extends Handler {
    final T5PlayerView playerView;
    ProgressUpdateHandler(T5PlayerView playerView){
        this.playerView = playerView;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // refresh position, duration and progress, then poll again
            case 1: {
                int cur = playerView.mVV.getCurrentPosition();
                int total = playerView.mVV.getDuration();
                playerView.mController.setCurrentPostion(cur);
                playerView.mController.setDuration(total);
                // The thumb moves only while playing, so a paused player keeps it where it was,
                // while the labels still refresh.
                if (playerView.mVV.isPlaying()) {
                    playerView.mController.setProgress(cur);
                }
                playerView.mUIHandler.sendEmptyMessageDelayed(1, 200);
                break;
            }

            default:
                break;
        }
    }
}
