package com.jalvarix.viewcore.model;

public class TexCoord {
    private final float u, v;

    public TexCoord(float u, float v) {
        this.u = u;
        this.v = v;
    }

    public float getU() {
        return u;
    }

    public float getV() {
        return v;
    }
}
