/*
 * Connects the controller's seek bar to the player: dragging stops the progress refresh loop, and
 * releasing seeks the video view and restarts the loop.
 */
package com.baidu.t5player;

import android.util.Log;
import android.widget.SeekBar;

class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final T5PlayerView playerView;
    SeekBarListener(T5PlayerView playerView){
        this.playerView = playerView;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Runs for user drags and programmatic updates alike, keeping the current-time label in
        // step with the thumb.
        playerView.mController.setCurrentPostion(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // stop the periodic progress refresh while dragging
        playerView.mUIHandler.removeMessages(1);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        int seekTo = seekBar.getProgress();
        // The seek target is the bar's progress, on the scale set by setDuration.
        playerView.mVV.seekTo(seekTo);
        Log.v("T5PlayerView", "seek to " + seekTo);
        // Restarts the refresh loop that onStartTrackingTouch removed.
        playerView.mUIHandler.sendEmptyMessage(1);
    }
}
