/*
 * Video play screen that adds lifecycle reporting to the parent and clears the shared logged-in
 * flag when destroyed.
 */
package com.mj.sdk.playsdk.activity;

import android.os.Bundle;

import com.mj.sdk.playsdk.config.AppConfig;
import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class VideoPlayDoubleActivity extends VideoPlayActivity implements TraceFieldInterface {

	@Override
	protected void onDestroy() {
		// The flag is cleared only after the parent's destroy has finished, so it stays set during
		// the parent's teardown.
		super.onDestroy();
		AppConfig.isLoggedIn = false;
	}
	
	@Override
	public void onPostCreate(Bundle savedInstanceState) {
		NBSEventTraceEngine.onPostCreateEvent(getClass().getSimpleName());
		super.onPostCreate(savedInstanceState);
	}

	@Override
	public void onPostResume() {
		NBSEventTraceEngine.onPostResumeEvent(getClass().getSimpleName());
		super.onPostResume();
	}

	@Override
	public void onStart() {
		// Start and stop report to the app-state monitor by class simple name, and post-create and
		// post-resume report to the event trace engine, each before the parent call.
		NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getSimpleName());
		super.onStart();
	}

	@Override
	public void onStop() {
		NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getSimpleName());
		super.onStop();
	}
}
