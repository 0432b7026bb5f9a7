/*
 * Moves from (startX, startY) toward (targetX, targetY) by adding each frame's share of the
 * distance to a running offset. The absolute position goes into the state with scale 1.
 */
package com.jalvarix.viewcore.animation;

public class PositionAnimation extends Animation2 {

    private float targetX;
    private float targetY;
    private float startX;
    private float startY;
    private float offsetX;
    private float offsetY;

    @Override
    protected void applyProgress(float progress, AnimationState animationState) {
        float deltaX = (this.targetX - this.startX) * progress;
        float deltaY = (this.targetY - this.startY) * progress;
        this.offsetX += deltaX;
        this.offsetY += deltaY;
        animationState.setPositionAndScale(this.startX + this.offsetX, this.startY + this.offsetY, 1.0F);
    }
}
