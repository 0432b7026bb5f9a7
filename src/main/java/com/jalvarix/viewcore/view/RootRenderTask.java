/*
 * Timer task that calls a on a root surface view, but only while that view renders on demand
 * (RENDERMODE_WHEN_DIRTY). The view comes from the owner's context when that context is a
 * BaseViewActivity. Otherwise the owner's own rootView2 is used, provided context2 is also set.
 */
package com.jalvarix.viewcore.view;

import android.opengl.GLSurfaceView;

import com.cyveto.mojing.MojingSurfaceView;
import com.jalvarix.viewcore.BaseViewActivity;

import java.util.TimerTask;

class RootRenderTask extends TimerTask {

	final TextureBaseView owner;

	RootRenderTask(TextureBaseView owner) {
        this.owner = owner;
	}

	@Override
	public void run() {
		if (owner.getContext() instanceof BaseViewActivity) {
			BaseViewActivity context3 = (BaseViewActivity ) owner.getContext();
			if(context3 != null  && context3.getRootView() != null){
				MojingSurfaceView rootView = context3.getRootView();
				if (rootView.getRenderMode() == GLSurfaceView.RENDERMODE_WHEN_DIRTY) {
					rootView.a();
				}
			}
		}else{
			if(owner.context2 != null && owner.rootView2!= null){
				MojingSurfaceView rootView2 =owner.rootView2;
				 if (rootView2.getRenderMode() == GLSurfaceView.RENDERMODE_WHEN_DIRTY) {
					 rootView2.a();
				}

			}
		}
	}
}
