/*
 * Applies player event messages to the controller of the T5PlayerView it holds, switching on
 * msg.what: two codes set the play/pause icon and one updates the buffered amount.
 */
package com.baidu.t5player;

import android.os.Handler;
import android.os.Message;

class PlayerEventHandler extends Handler {
    final T5PlayerView playerView;
    PlayerEventHandler(T5PlayerView playerView){
        this.playerView = playerView;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            // Code 3 shows the play icon and code 4 the pause icon; unknown codes are ignored.
            case 3: {
                playerView.mController.showPlayImage();
                break;
            }

            case 4: {
                playerView.mController.showPauseImage();
                break;
            }

            // buffered amount arrives as a Long in msg.obj
            case 7: {
                // The cast needs a boxed Long in obj, so an Integer or null there would fail; the
                // value is narrowed to int for the seek bar.
                long progress = (long) msg.obj;
                playerView.mController.setMediaCacheProgress((int) progress);
                break;
            }

            default:
                break;
        }
    }
}
