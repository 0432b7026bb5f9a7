/*
 * Drives one TexturedView's hover loop on a 20 ms timer, adding 20 per tick while the view stays
 * attached, active and looping, has a callback and a root view, and Config.hoverClickEnabled is
 * set. Past loopDuration it posts the start event once; past loopDuration plus loopPause it stops
 * the loop and posts the end event. With the defaults, start fires on tick 76 (1520) and end on
 * tick 201 (4020). If any condition fails, the loop stops, and onLoopCancel is reported only if
 * the loop had started.
 */
package com.jalvarix.viewcore.view;

import java.util.TimerTask;

class LoopTimerTask extends TimerTask {

        final TexturedView owner;
        private int elapsed = 0;

        LoopTimerTask(TexturedView owner) {
            this.owner = owner;
        }

        @Override
        public void run() {
            elapsed += 20;
            if (owner.attached && owner.active && owner.loopCallback != null && owner.looping && com.jalvarix.viewcore.util.Config.hoverClickEnabled && owner.getRootView() != null) {
                if (elapsed > owner.loopDuration + owner.loopPause) {
                    elapsed = 0;
                    owner.stopLooping();
                    owner.getRootView().a(new LoopEndRunnable(this));
                }
                if (elapsed > owner.loopDuration && !owner.loopStarted) {
                    owner.loopStarted = true;
                    owner.getRootView().a(new LoopStartRunnable(this));
                }
            } else {
                if (owner.loopStarted && owner.loopCallback != null) {
                    owner.loopCallback.onLoopCancel(owner);
                }
                owner.stopLooping();
            }
        }
    }
