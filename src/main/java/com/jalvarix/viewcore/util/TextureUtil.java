package com.jalvarix.viewcore.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.GLUtils;

/** Creates, fills and deletes GL textures. */
public class TextureUtil {
    /** Linear filtering when true, nearest otherwise, for the textures made next. */
    public static boolean smoothing = true;

    public static int createTexture() {
        int[] ids = new int[1];
        GLES20.glGenTextures(1, ids, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, ids[0]);
        setParameters(GLES20.GL_TEXTURE_2D);
        return ids[0];
    }

    public static int createExternalTexture() {
        int[] ids = new int[1];
        GLES20.glGenTextures(1, ids, 0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, ids[0]);
        setParameters(GLES11Ext.GL_TEXTURE_EXTERNAL_OES);
        return ids[0];
    }

    public static int createTexture(Context context, Bitmap bitmap, boolean recycle) {
        Bitmap prepared = prepareBitmap(bitmap, recycle);
        return loadTexture(context, prepared, recycle || prepared != bitmap);
    }

    /** Uploads the bitmap into a new texture; the bitmap is recycled when asked. */
    public static int loadTexture(Context context, Bitmap bitmap, boolean recycle) {
        if (bitmap == null) {
            return -1;
        }
        int id = createTexture();
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
        if (recycle) {
            bitmap.recycle();
        }
        return id;
    }

    /** A copy with power-of-two sides, as GL ES 2.0 needs for repeated textures. */
    public static Bitmap prepareBitmap(Bitmap bitmap, boolean recycle) {
        if (bitmap == null) {
            return null;
        }
        int w = Integer.highestOneBit(Math.max(1, bitmap.getWidth() - 1)) << 1;
        int h = Integer.highestOneBit(Math.max(1, bitmap.getHeight() - 1)) << 1;
        if (w == bitmap.getWidth() && h == bitmap.getHeight()) {
            return bitmap;
        }
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, w, h, smoothing);
        if (recycle) {
            bitmap.recycle();
        }
        return scaled;
    }

    public static void deleteTexture(int textureId) {
        if (textureId > -1) {
            GLES20.glDeleteTextures(1, new int[] {textureId}, 0);
        }
    }

    private static void setParameters(int target) {
        int filter = smoothing ? GLES20.GL_LINEAR : GLES20.GL_NEAREST;
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_MIN_FILTER, filter);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_MAG_FILTER, filter);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(target, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
    }
}
