package com.jalvarix.playersdk.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.cyveto.mojing.AppTracker;
import com.cyveto.mojing.MojingSDK;
import com.jalvarix.sdk.listener.Callback;
import com.jalvarix.viewcore.view.GLRootView;
import com.jalvarix.viewcore.view.TextureSprite;

/**
 * {@link PanoramImagePlayerView} is a compound {@link RelativeLayout}
 * which holds a {@link GLRootView} showing a panoramic image.
 * Call {@link #onResume()}, {@link #onPause()} and {@link #onDestroy()}
 * from the same methods of the activity.
 */
public class PanoramImagePlayerView extends RelativeLayout {

    private Context context;
    private GLRootView rootView;
    private TextureSprite scene;

    public PanoramImagePlayerView(Context context, AttributeSet attr) {
        super(context, attr);
        this.context = context;
        initView();
    }

    private void initView() {
        // MojingSDK is initialised before any GL view is created.
        MojingSDK.init(context);
        // The AppTracker flag is static, so automatic page tracking is switched off for the whole
        // process once this view is built.
        AppTracker.setAutoTrackPages(false);
        rootView = new GLRootView(context);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        rootView.setLayoutParams(lp);
        scene = new TextureSprite(context);
        scene.setRootView(rootView);
        scene.loadModel("qiu.obj");
        // Scales to 0.8, turns 180 degrees about the z axis and moves 6 units along x; an
        // exception here is printed and the root view is still added, possibly without the scene.
        try {
            scene.setUniformScale(0.8f);
            scene.rotate(180.0f, 0.0f, 0.0f, 1.0f);
            scene.translate(6, 0, 0);
            rootView.addGLView(scene);
        } catch (Exception e) {
            e.printStackTrace();
        }

        addView(rootView);
    }

    /**
     * Enables side by side mode.
     */
    public void setDoubleScreen(boolean doubleScreen) {
        rootView.setDoubleScreen(doubleScreen);
    }

    public void setImageBitmap(Bitmap imageBitmap) {
        if (scene != null) {
            scene.setBitmap(imageBitmap);
        }
    }

    /**
     * Releases the root view.
     */
    public void release() {
        rootView.release();
    }

    /**
     * Get {@link GLRootView} which is a basic structure of GL.
     *
     * @return The basic GL structure of this {@link PanoramImagePlayerView}.
     */
    @Override
    public GLRootView getRootView() {
        // Overrides View.getRootView(), so callers using the View API receive the GL root instead
        // of the top of the view hierarchy.
        return rootView;
    }

    /**
     * Sets the listener for clicks on the {@link GLRootView}.
     *
     * @param callback Callback of click.
     */
    public void setOnGLClickListener(Callback callback) {
        rootView.setOnGLClickListener(callback);
    }

    /**
     * Call this from your activity's onResume().
     */
    public void onResume() {
        if (rootView != null) {
            rootView.resumeView();
        }
    }

    /**
     * Call this from your activity's onPause().
     */
    public void onPause() {
        if (rootView != null) {
            rootView.pauseView();
        }
    }

    /**
     * Call this from your activity's onDestroy().
     */
    public void onDestroy() {
        if (rootView != null) {
            rootView.destroyView();
        }
    }

    /**
     * Enables or disables the gyroscope.
     *
     * @param enable If enable.
     */
    public void setGyroscopeEnable(boolean enable) {
        if (rootView != null) {
            rootView.setGroyEnable(enable);
        }
    }

    public boolean isGyroscopeEnabled() {
        // Reports false when there is no root view.
        if (rootView != null) {
            return rootView.isGyroscopeEnabled();
        }

        return false;
    }
}
