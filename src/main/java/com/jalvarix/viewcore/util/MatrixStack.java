package com.jalvarix.viewcore.util;

import android.opengl.Matrix;

import java.util.ArrayDeque;
import java.util.Deque;

/** The scale, model and view matrices of a sprite, with a stack to save and restore the model matrix. */
public class MatrixStack {
    private final float[] scale = getIdentity();
    private final float[] model = getIdentity();
    private final float[] view = getIdentity();
    private final float[] mvp = new float[16];
    private final Deque<float[]> saved = new ArrayDeque<float[]>();

    public static float[] getIdentity() {
        float[] m = new float[16];
        Matrix.setIdentityM(m, 0);
        return m;
    }

    public float[] getScaleMatrix() {
        return scale;
    }

    public float[] getModelMatrix() {
        return model;
    }

    public float[] getViewMatrix() {
        return view;
    }

    /** view x model x scale, computed now. */
    public float[] getMvpMatrix() {
        float[] modelScale = new float[16];
        Matrix.multiplyMM(modelScale, 0, model, 0, scale, 0);
        Matrix.multiplyMM(mvp, 0, view, 0, modelScale, 0);
        return mvp;
    }

    public void pushMatrix() {
        saved.push(model.clone());
    }

    public void popMatrix() {
        if (!saved.isEmpty()) {
            System.arraycopy(saved.pop(), 0, model, 0, 16);
        }
    }
}
