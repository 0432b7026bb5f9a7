/*
 * Runs at the end of a hover loop. It reports onLoopEnd to the owner's callback, then, if an input
 * listener is set, sends that listener an ENTER key down followed by a key up, so a finished loop
 * reaches it like a key press.
 */
package com.jalvarix.viewcore.view;

import android.view.KeyEvent;

class LoopEndRunnable implements Runnable {

        final LoopTimerTask task;

        LoopEndRunnable(LoopTimerTask task) {
            this.task = task;
        }

        @Override
        public void run() {
            if (task.owner.loopCallback != null) {
                task.owner.loopCallback.onLoopEnd(task.owner);
            }
            if (((TexturedView)task.owner).inputListener != null) {
                ((TexturedView)task.owner).inputListener.onKeyDown(task.owner, KeyEvent.KEYCODE_ENTER);
                ((TexturedView)task.owner).inputListener.onKeyUp(task.owner, KeyEvent.KEYCODE_ENTER);
            }
        }
    }
