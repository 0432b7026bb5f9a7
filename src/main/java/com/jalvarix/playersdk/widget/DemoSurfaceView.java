/*
 * A plain SurfaceView that also implements the GLSurfaceView.Renderer callbacks and leaves all of
 * them empty, so it draws nothing itself. These methods run only if some GLSurfaceView is given
 * this object as its renderer.
 */
package com.jalvarix.playersdk.widget;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.SurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class DemoSurfaceView extends SurfaceView implements GLSurfaceView.Renderer {

    public DemoSurfaceView(Context context, AttributeSet attr) {
        super(context, attr);
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {

    }


    @Override
    public void onDrawFrame(GL10 gl) {
    }

}
