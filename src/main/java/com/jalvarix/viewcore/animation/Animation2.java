/*
 * Base class for frame-driven animations. advance is called with a clock time and turns the time
 * since the previous call into a fraction of the duration. It hands that per-frame fraction to the
 * subclass's applyProgress, which writes into an AnimationState. The listener hears onStart on the
 * first advance and onEnd once the accumulated elapsed time reaches the duration. captureTarget
 * copies values from the target view, and setVisible triggers it.
 */
package com.jalvarix.viewcore.animation;

import com.jalvarix.viewcore.view.TexturedView;

public abstract class Animation2 {

    protected TexturedView target;
    AnimationListener listener;
    protected float savedX;
    protected float savedY;
    protected float savedWidth;
    protected float savedHeight;
    protected float savedScale;

    private AnimationState state;

    /**
     * -1 means not yet started; the first advance stamps both startTime and lastTime with its
     * time.
     */
    long startTime = -1L;
    long duration = 1500L;

    boolean started = false;
    boolean ended = false;

    float elapsed = 0.0F;
    long lastTime = -1L;

    private boolean visible = false;
    private boolean reversed = false;
    private boolean suspended = false;

    /**
     * Does nothing without a target, so the saved fields keep their previous values.
     */
    public void captureTarget(){
        if(target != null){
            savedX = target.getMarginLeft();
            savedY = target.getMarginTop();
            savedWidth = target.getDepth();
            savedHeight = target.getScaleX();
            savedScale = target.getScaleY();
        }
    }

    public void notifyStart(){
        if(listener != null) listener.onStart(this);
    }

    public void notifyEnd(){
        if(listener != null) listener.onEnd(this);
    }

    /**
     * Example: duration 1500, calls at times 1000, 1300 and 2500 give progress 0, 0.2 and 0.8 and
     * elapsed 0, 300 and 1500, so only the third call returns true.
     */
    public boolean advance(long time, AnimationState animationState) {
        float noProgress = 0.0F;
        long delta = 0L;
        if(this.startTime == -1L) {
            this.startTime = time;
            this.lastTime = time;
        }

        float progress;
        if(this.duration != 0L) {
            delta = time - this.lastTime;
            progress = (float)(time - this.lastTime) / (float)this.duration;
        } else {
            // With zero duration, progress is 1 once time reaches startTime; elapsed stays 0, and
            // 0 >= 0 makes the very first call finish.
            if(time < this.startTime) {
                progress = noProgress;
            } else {
                progress = 1.0F;
            }
        }

        this.lastTime = time;
        this.elapsed += (float)delta;
        if(!this.started) {
            this.notifyStart();
            this.started = true;
        }

        this.applyProgress(progress, animationState);
        boolean finished = false;
        // onEnd fires only once, but every later call keeps returning true.
        if(this.elapsed >= (float)this.duration) {
            if(!this.ended) {
                this.ended = true;
                this.notifyEnd();
            }

            finished = true;
        }

        return finished;
    }

    public AnimationState getState() {
        return this.state;
    }

    public boolean isVisible() {
        return this.visible;
    }

    /**
     * Changing visibility also takes a fresh snapshot of the target.
     */
    public void setVisible(boolean visible) {
        this.visible = visible;
        this.captureTarget();
    }

    public boolean isReversed() {
        return this.reversed;
    }

    public void setReversed(boolean reversed) {
        this.reversed = reversed;
    }

    protected abstract void applyProgress(float progress, AnimationState animationState);

    public TexturedView getTarget() {
        return target;
    }

    public interface AnimationListener {
        void onStart(Animation2 animation);

        void onEnd(Animation2 animation);
    }

    public boolean isSuspended() {
        return suspended;
    }
}
