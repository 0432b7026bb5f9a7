package com.jalvarix.viewcore.view;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.view.MotionEvent;

import com.cyveto.mojing.MojingSDK;
import com.cyveto.mojing.MojingSurfaceView;
import com.jalvarix.sdk.common.App;
import com.jalvarix.sdk.listener.Callback;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * The GL root: holds the sprites and views, draws them once, or once per eye side by side in double
 * screen mode, turned by the head yaw when the gyroscope is on. Clicks on the surface go to the GL
 * click callback.
 */
public class GLRootView extends MojingSurfaceView implements android.opengl.GLSurfaceView.Renderer {
    /** Called after each frame is drawn. */
    public interface RenderCallback {
        void onFrameDrawn();
    }

    Context context;
    boolean rollResetMode, rolledOver, headYawUpdated;
    public boolean landscape;
    float headYaw, yawOffset;
    private final List<SpriteBase> sprites = new ArrayList<SpriteBase>();
    private String glassesKey;
    private boolean doubleScreen, gyroscope;
    private Callback clickCallback;
    private RenderCallback renderCallback;
    private Timer headTimer;
    private int width, height;

    public GLRootView(Context context) {
        super(context);
        this.context = context;
        App.setInstance(context);
        setEGLContextClientVersion(2);
        setRenderer(this);
        setRenderMode(RENDERMODE_WHEN_DIRTY);
        new GlassesKeyLoader(this).run();
    }

    public void a(Runnable task) {
        queueEvent(task);
    }

    public void runOnGLThread(Runnable task) {
        queueEvent(task);
    }

    /** The phone is upside down in the glasses, so the left half shows the right eye. */
    public boolean isEyesSwapped() {
        return rolledOver;
    }

    public void addGLView(SpriteBase sprite) {
        synchronized (sprites) {
            sprites.add(sprite);
        }
        a();
    }

    public void addView(TexturedView view, boolean focus) {
        addGLView(view);
        if (focus) {
            view.attach();
        }
    }

    public void removeView(TexturedView view) {
        synchronized (sprites) {
            sprites.remove(view);
        }
        a();
    }

    public void setGlassesKey(String glassesKey) {
        this.glassesKey = glassesKey;
    }

    public void setDoubleScreen(boolean doubleScreen) {
        this.doubleScreen = doubleScreen;
        a();
    }

    public void setGroyEnable(boolean enable) {
        gyroscope = enable;
        stopHeadTracking();
        if (enable) {
            MojingSDK.StartTracker(100);
            headTimer = new Timer();
            headTimer.schedule(new HeadTrackingTask(this), 0L, 20L);
        }
    }

    public boolean isGyroscopeEnabled() {
        return gyroscope;
    }

    private void stopHeadTracking() {
        if (headTimer != null) {
            headTimer.cancel();
            headTimer = null;
            MojingSDK.StopTracker();
        }
    }

    public void setOnGLClickListener(Callback callback) {
        clickCallback = callback;
    }

    public void setRenderCallback(RenderCallback callback) {
        renderCallback = callback;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && clickCallback != null) {
            clickCallback.onComplete();
        }
        return true;
    }

    public void resumeView() {
        onActivityResume();
        for (SpriteBase sprite : snapshot()) {
            sprite.onResume();
        }
        if (gyroscope) {
            setGroyEnable(true);
        }
    }

    public void pauseView() {
        for (SpriteBase sprite : snapshot()) {
            sprite.onPause();
        }
        stopHeadTracking();
        onActivityPause();
    }

    public void destroyView() {
        release();
    }

    public void release() {
        stopHeadTracking();
        for (SpriteBase sprite : snapshot()) {
            sprite.release();
        }
    }

    private List<SpriteBase> snapshot() {
        synchronized (sprites) {
            return new ArrayList<SpriteBase>(sprites);
        }
    }

    /** The GL surface exists (again): the batches relink, and every sprite makes its textures, prepares, and is shown on it. */
    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        com.jalvarix.viewcore.render.SpriteBatch.onSurfaceCreated();
        for (SpriteBase sprite : snapshot()) {
            sprite.onSurfaceCreated();
            sprite.prepare();
            sprite.onHide();
        }
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        this.width = width;
        this.height = height;
        for (SpriteBase sprite : snapshot()) {
            sprite.onResize(width, height);
        }
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        float[] head = new float[16];
        if (gyroscope) {
            MojingSDK.getLastHeadView(head);
        } else {
            Matrix.setIdentityM(head, 0);
        }
        if (headYawUpdated && !landscape) {
            Matrix.rotateM(head, 0, -headYaw, 0f, 1f, 0f);
        }
        int eyes = doubleScreen ? 2 : 1;
        for (int eye = 0; eye < eyes; eye++) {
            GLES20.glViewport(eye * width / eyes, 0, width / eyes, height);
            boolean leftEye = (eye == 0) != isEyesSwapped();
            for (SpriteBase sprite : snapshot()) {
                System.arraycopy(head, 0, sprite.getMatrixStack().getViewMatrix(), 0, 16);
                sprite.draw(leftEye);
            }
        }
        if (renderCallback != null) {
            renderCallback.onFrameDrawn();
        }
    }
}
