/*
 * Creates and starts a new LoadDataTask with no parameters on each run; a new instance is needed
 * every time because an AsyncTask can be executed only once.
 */
package com.belvenix.shakeshake;

import android.os.AsyncTask;

import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;

class LoadDataRunnable implements Runnable {
		final VideoViewPlayingActivity activity;
		
		LoadDataRunnable(VideoViewPlayingActivity activity) {
			this.activity = activity;
		}
		@Override
		public void run() {
			VideoViewPlayingActivity.LoadDataTask task = activity.new LoadDataTask();
			Object[] params = new Object[0];
			if (!(task instanceof AsyncTask)) {
				task.execute(params);
			} else {
				NBSAsyncTaskInstrumentation.execute((AsyncTask) task, params);
			}
		}

	}
