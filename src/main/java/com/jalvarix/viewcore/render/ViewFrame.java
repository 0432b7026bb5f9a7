package com.jalvarix.viewcore.render;

/** A plain colour frame drawn behind a view. */
public class ViewFrame {
    protected float red, green, blue, alpha = 1f;

    public float getRed() {
        return red;
    }

    public float getGreen() {
        return green;
    }

    public float getBlue() {
        return blue;
    }

    public float getAlpha() {
        return alpha;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }
}
