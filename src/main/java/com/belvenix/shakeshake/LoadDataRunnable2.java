/*
 * On each run it builds a new LoadDataTask2 for the second playing activity and starts it with no
 * parameters, since an AsyncTask instance cannot be executed twice.
 */
package com.belvenix.shakeshake;

import android.os.AsyncTask;

import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;

class LoadDataRunnable2 implements Runnable {
		final VideoViewPlayingActivity2 activity;
		
		LoadDataRunnable2(VideoViewPlayingActivity2 activity) {
			this.activity = activity;
		}
		@Override
		public void run() {
			VideoViewPlayingActivity2.LoadDataTask2 task = activity.new LoadDataTask2();
			Object[] params = new Object[0];
			if (!(task instanceof AsyncTask)) {
				task.execute(params);
			} else {
				NBSAsyncTaskInstrumentation.execute((AsyncTask) task, params);
			}
		}

	}
