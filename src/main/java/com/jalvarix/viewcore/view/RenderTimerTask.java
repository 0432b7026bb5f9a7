/*
 * Timer task that calls a on the video view's rootView3 only while that surface uses on-demand
 * rendering (RENDERMODE_WHEN_DIRTY).
 */
package com.jalvarix.viewcore.view;

import android.opengl.GLSurfaceView;

import java.util.TimerTask;

class RenderTimerTask extends TimerTask {

	final VideoTextureView view;

	RenderTimerTask(VideoTextureView view) {
		this.view = view;
	}

	@Override
	public void run() {
			if (this.view.rootView3.getRenderMode() == GLSurfaceView.RENDERMODE_WHEN_DIRTY) {
				this.view.rootView3.a();
			}
	}
}
