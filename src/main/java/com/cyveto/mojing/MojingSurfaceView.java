package com.cyveto.mojing;

import android.content.Context;
import android.opengl.GLSurfaceView;

/** The GL surface the Mojing runtime draws into; it follows the hosting activity's pause and resume. */
public class MojingSurfaceView extends GLSurfaceView {
    public MojingSurfaceView(Context context) {
        super(context);
    }

    public void onActivityPause() {
        onPause();
    }

    public void onActivityResume() {
        onResume();
    }

    /** Asks for one frame (render mode "when dirty"). */
    public void a() {
        requestRender();
    }
}
