/*
 * Delivers onLoopStart for the task's owner when run; it does nothing if the callback was cleared
 * after the task was queued.
 */
package com.jalvarix.viewcore.view;

class LoopStartRunnable implements Runnable {

        final LoopTimerTask task;

        LoopStartRunnable(LoopTimerTask task) {
            this.task = task;
        }

        @Override
        public void run() {
            if (task.owner.loopCallback != null)
                task.owner.loopCallback.onLoopStart(task.owner);
        }
    }
