/*
 * An otherwise empty support-library Fragment that only reports its lifecycle to a tracing engine,
 * keyed by its class name. Tracing starts in onCreate, a session opens in onStart, and the session
 * closes in onPause.
 */
package com.belvenix.report.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@NBSInstrumented
public class UserReportsFragment extends Fragment{
	
	@Override
	public void onCreate(Bundle savedInstanceState) {		
		super.onCreate(savedInstanceState);
		NBSTraceEngine.startTracing(this.getClass().getName()); 
	}
	@Override
	public void onPause() {
		// The stop is reported before super.onPause, passing whether the fragment is still visible
		// at that moment.
		NBSFragmentSession.getInstance().fragmentSessionStopped(this.getClass().getName(), isVisible()); 
		super.onPause();
	}
	@Override
	public void onStart() {
		NBSFragmentSession.getInstance().fragmentSessionStarted(this.getClass().getName()); 
		super.onStart();
	}

}
