package com.belvenix.api;

import android.content.Context;
import android.os.AsyncTask;

import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public class AsyncRunner {
	
	/**
	 * The request string is handed back unchanged as the result and reaches the callback on the UI
	 * thread; a null callback drops it.
	 */
	public static void runInBackground(final Context context, final String request, final ResponseCallback callback) {
		
		AsyncTask<Void, Void, String> task = new AsyncTask<Void, Void, String>() {
			
			@Override
			protected void onPostExecute(String result) {
				if(callback != null)
					callback.onResponse(result);
			}
			
			@Override
			protected String doInBackground(Void... params) {
				return request;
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
