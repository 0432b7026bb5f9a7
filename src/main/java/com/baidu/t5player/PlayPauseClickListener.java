/*
 * Toggles playback for the T5PlayerView it holds, pausing or resuming its video view and swapping
 * the controller's icon to match, or calling playNext on the current source once playback has
 * completed and stopped.
 */
package com.baidu.t5player;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class PlayPauseClickListener implements View.OnClickListener {
    final T5PlayerView playerView;
    PlayPauseClickListener(T5PlayerView playerView){
        this.playerView = playerView;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v,this);
        // The completion check comes first so a finished video goes to playNext with mVideoSource
        // instead of resume; the trace exit is repeated before returning so each path closes the
        // trace.
        if (playerView.isCompleted == true && !playerView.mVV.isPlaying()) {
            playerView.playNext(playerView.mVideoSource);
            NBSEventTraceEngine.onClickEventExit();
            return;
        }

        if (playerView.mVV.isPlaying()) {
            playerView.mController.showPlayImage();
            playerView.mVV.pause();
        } else {
            playerView.mController.showPauseImage();
            playerView.mVV.resume();
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
