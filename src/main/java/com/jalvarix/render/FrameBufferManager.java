/*
 * Draws each eye into a texture supplied by MojingSDK, then hands both textures to the SDK. One
 * framebuffer object is shared, and recreateFramebuffer must create it first. bindEyeTexture
 * attaches eye 0's or eye 1's texture, clears it and sets the viewport. drawTextures then detaches
 * the texture, goes back to the default framebuffer and submits both textures. All of these calls
 * need a current GL context.
 */
package com.jalvarix.render;

import android.opengl.GLES20;

import com.cyveto.mojing.MojingSDK;
import com.cyveto.mojing.TextureInfo;

import java.nio.IntBuffer;

/**
 * 管理 eye frame buffer 的单例
 */
public class FrameBufferManager {

    private int[] textures = {0, 0};
    private int framebuffer;
    private static FrameBufferManager instance;
    private int width = 0;
    private int height = 0;

    public static FrameBufferManager getInstance() {
        if (instance == null) {
            instance = new FrameBufferManager();
        }
        return instance;
    }

    public FrameBufferManager() {
        clearFramebuffer();
    }

    public void recreateFramebuffer(int width, int height) {
        // Create the framebuffer object
        framebuffer = generateFramebuffer();
    }

    private void clearFramebuffer() {
        framebuffer = -1;
    }

    public void bindEyeTexture(int eye) {
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffer);

        // The SDK numbers eyes from 1, so eye 0 asks for texture info 1 and eye 1 asks for 2.
        TextureInfo edtInfo = MojingSDK.getTextureInfo(eye + 1);
        textures[eye] = edtInfo.textureId;

        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                GLES20.GL_TEXTURE_2D, textures[eye], 0);

        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        GLES20.glClearColor(0, 0, 0, 0);
        width = edtInfo.width;
        height = edtInfo.height;
        GLES20.glViewport(0, 0, width, height);

    }

    public void drawTextures() {
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                GLES20.GL_TEXTURE_2D, 0, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        // If either stored id is no longer a texture, nothing is drawn; the framebuffer is deleted
        // and a new one is generated for the next frame.
        if (GLES20.glIsTexture(textures[0]) && GLES20.glIsTexture(textures[1])) {
            MojingSDK.DrawTexture(textures[0], textures[1]);
        } else {
            GLES20.glDeleteFramebuffers(1, new int[]{framebuffer}, 0);
            framebuffer = generateFramebuffer();
        }
    }

    static private int generateFramebuffer() {
        IntBuffer framebufferBuffer = IntBuffer.allocate(1);
        GLES20.glGenFramebuffers(1, framebufferBuffer);
        return framebufferBuffer.get(0);
    }
}
