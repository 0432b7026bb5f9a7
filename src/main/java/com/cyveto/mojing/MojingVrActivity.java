/*
 * Hosts a MojingSurfaceView as its whole content and initialises MojingSDK once the view exists.
 * Its resume and pause steps tie tracking, vsync collection, the surface view and AppTracker
 * reports to the activity lifecycle.
 */
package com.cyveto.mojing;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;

public class MojingVrActivity extends Activity {
    MojingSurfaceView surfaceView;

    public MojingSurfaceView getSurfaceView() {
        return surfaceView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        surfaceView = new MojingSurfaceView(this);
        surfaceView.requestFocus();
        surfaceView.setFocusableInTouchMode(true);
        setContentView(surfaceView);
        MojingSDK.init(this);
    }

    @Override
    protected void onPause() {
        // The surface view pauses before tracking stops, vsync callbacks are removed and the page
        // end is reported.
        surfaceView.onActivityPause();
        super.onPause();
        MojingSDK.StopTracker();
        MojingVrLib.stopFrameCallback(this);
        AppTracker.onAppPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The tracker starts with the value 100 before vsync collection begins and the surface
        // view resumes.
        MojingSDK.StartTracker(100);
        MojingVrLib.startFrameCallback(this);
        surfaceView.onActivityResume();
        AppTracker.onAppResume(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }


}
