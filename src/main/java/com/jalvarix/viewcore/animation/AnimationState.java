/*
 * Holds one frame's animation output: alpha, rotation, position and scale. applyProgress
 * implementations write these values, and callers read them back through the getters.
 */
package com.jalvarix.viewcore.animation;

public class AnimationState {

    protected float alpha;
    protected float rotation;
    protected float x;
    protected float y;
    protected float scale;

    public float getAlpha() {
        return this.alpha;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    /**
     * Position and scale are always set together; some subclasses pass per-frame deltas here,
     * others absolute values.
     */
    public void setPositionAndScale(float x, float y, float scale) {
        this.x = x;
        this.y = y;
        this.scale = scale;
    }

    public float getX() {
        return this.x;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public float getY() {
        return this.y;
    }

    public float getScale() {
        return this.scale;
    }

    public float getRotation() {
        return this.rotation;
    }
}
