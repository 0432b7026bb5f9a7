/*
 * Toggles the second playing activity between portrait, with title, info, tab and reply areas
 * visible, and landscape fullscreen with those areas gone. It reads the requested orientation to
 * decide which way to go. It then sets or clears the window's fullscreen and no-layout-limits
 * flags to suit.
 */
package com.belvenix.shakeshake;

import android.content.pm.ActivityInfo;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class FullscreenToggleListener2 implements View.OnClickListener {
		final VideoViewPlayingActivity2 activity;
		
		FullscreenToggleListener2(VideoViewPlayingActivity2 activity) {
			this.activity = activity;
		}
		
		@Override
		public void onClick(View v) {
			NBSEventTraceEngine.onClickEventEnter(v, this);
			Log.v("VideoViewPlayingActivity2", "next btn clicked");
			// Handles only requested landscape or portrait; any other requested orientation makes
			// the click do nothing beyond logging.
			if (activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
				activity.titleLayout.setVisibility(View.VISIBLE);
				activity.infoLayout.setVisibility(View.VISIBLE);
				activity.tabLayout.setVisibility(View.VISIBLE);
				activity.replyLayout.setVisibility(View.VISIBLE);
				activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				WindowManager.LayoutParams attrs = activity.getWindow()
						.getAttributes();
				// Removing fullscreen from the attributes and then clearing no-limits restores the
				// status bar and the normal window bounds.
				attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
				activity.getWindow().setAttributes(attrs);
				activity.getWindow().clearFlags(
						WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
			} else if (activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
				activity.titleLayout.setVisibility(View.GONE);
				activity.infoLayout.setVisibility(View.GONE);
				activity.tabLayout.setVisibility(View.GONE);
				activity.replyLayout.setVisibility(View.GONE);
				activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				WindowManager.LayoutParams attrs2 = activity.getWindow()
						.getAttributes();
				// Adding both flags lets the landscape layout fill the entire display.
				attrs2.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
				activity.getWindow().setAttributes(attrs2);
				activity.getWindow().addFlags(
						WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
			}
			NBSEventTraceEngine.onClickEventExit();
		}

	}
