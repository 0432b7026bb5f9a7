package com.belvenix.api;

import android.content.Context;
import android.os.AsyncTask;

import com.liuguangqiang.framework.a.f;
import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class AsyncRunner {
	
	/**
	 * The JSON cached under the key request reaches the callback on the UI thread, then onFinish;
	 * a null callback drops it.
	 */
	public static void runInBackground(final Context context, final String request, final ResponseCallback callback) {
		
		AsyncTask<Void, Void, String> task = new AsyncTask<Void, Void, String>() {
			
			@Override
			protected void onPreExecute() {
				if(callback != null)
					callback.onStart();
			}

			@Override
			protected void onPostExecute(String result) {
				if(callback != null) {
					if (result != null && result.length() > 0)
						callback.onResponse(result);
					callback.onFinish();
				}
			}
			
			@Override
			protected String doInBackground(Void... params) {
				return f.a(context, "com.belvenix.shakeshake.PRE_Jane.Doe", request);
			}
		};
		
		Void[] params = new Void[0];
		// run through the NetworkBench instrumentation when possible
		if (!(task instanceof AsyncTask)) {
			task.execute(params);
		} else {
			NBSAsyncTaskInstrumentation.execute(task, params);
		}
	}
	
}
