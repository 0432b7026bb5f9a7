/*
 * Turns by angularSpeed times progress each frame and keeps a running total, but writes only that
 * frame's delta as the rotation, with a fixed base position and scale.
 */
package com.jalvarix.viewcore.animation;

public class RotationAnimation extends Animation2 {
    float accumulatedRotation;
    private float angularSpeed;
    private float baseX;
    private float baseY;
    private float baseScale;

    @Override
    protected void applyProgress(float progress, AnimationState animationState) {
        float delta = this.angularSpeed * progress;
        this.accumulatedRotation += delta;
        animationState.setRotation(delta);
        animationState.setPositionAndScale(this.baseX, this.baseY, this.baseScale);
    }
}
