/*
 * Moves x, y and scale by per-frame deltas of limit times progress while keeping running totals.
 * When a total would pass its limit, the last delta is trimmed so the total stops there. The
 * trimmed deltas, not the totals, go into the animation state.
 */
package com.jalvarix.viewcore.animation;

public class ClampedAnimation extends Animation2 {

    private float limitX;
    private float limitY;
    private float limitScale;
    private float progressX;
    private float progressY;
    private float progressScale;

    @Override
    public void applyProgress(float progress, AnimationState animationState) {
        float deltaX = 0.0F;
        // A delta is added only while the running total's magnitude is still under the limit's
        // magnitude.
        if(Math.abs(this.progressX) < Math.abs(this.limitX)) {
            deltaX = this.limitX * progress;
        }

        float deltaY = 0.0F;
        if(Math.abs(this.progressY) < Math.abs(this.limitY)) {
            deltaY = this.limitY * progress;
        }

        float deltaScale = 0.0F;
        if(Math.abs(this.progressScale) < Math.abs(this.limitScale)) {
            deltaScale = this.limitScale * progress;
        }

        this.progressX += deltaX;
        this.progressY += deltaY;
        this.progressScale += deltaScale;
        // Example: limitX 10, progressX 8 and progress 0.3 give deltaX 3 and a total of 11;
        // removing the excess 1 leaves deltaX 2 and the total at 10.
        if(Math.abs(this.progressX) > Math.abs(this.limitX)) {
            deltaX -= this.progressX - this.limitX;
            this.progressX = this.limitX;
        }

        if(Math.abs(this.progressY) > Math.abs(this.limitY)) {
            deltaY -= this.progressY - this.limitY;
            this.progressY = this.limitY;
        }

        if(Math.abs(this.progressScale) > Math.abs(this.limitScale)) {
            deltaScale -= this.progressScale - this.limitScale;
            this.progressScale = this.limitScale;
        }

        animationState.setPositionAndScale(deltaX, deltaY, deltaScale);
    }
}
