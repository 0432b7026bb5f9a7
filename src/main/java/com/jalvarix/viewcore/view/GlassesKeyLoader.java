/*
 * Derives a glasses key from the device's glasses ids and passes it to the root view, using
 * rootView.context for each singleton lookup.
 */
package com.jalvarix.viewcore.view;

import android.text.TextUtils;

import com.jalvarix.sdk.device.GlassesKeyGenerator;
import com.jalvarix.sdk.device.GlassesManager;

class GlassesKeyLoader implements Runnable {

	final GLRootView rootView;

	GlassesKeyLoader(GLRootView rootView) {
		this.rootView = rootView;
	}

	@Override
	public void run() {
		String strGlassesIds = GlassesManager.getInstance(rootView.context).getGlassesIds();
		String glassesKey = GlassesKeyGenerator.getInstance(rootView.context).generateKey(strGlassesIds);
		GlassesManager.getInstance(rootView.context).setGlassesMode(glassesKey);
		// setGlassesMode has already received the raw key, which may be empty; only setGlassesKey
		// gets the default key as a fallback for a null or empty result.
		if (TextUtils.isEmpty(glassesKey))
			glassesKey = GlassesKeyGenerator.getInstance(rootView.context).getDefaultKey();
		rootView.setGlassesKey(glassesKey);
	}
}
