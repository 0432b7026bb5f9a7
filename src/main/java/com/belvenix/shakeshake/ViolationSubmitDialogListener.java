/*
 * Starts a SubmitViolationTask when the dialog button is pressed, whichever button that is. The
 * task runs through NBSAsyncTaskInstrumentation so it is traced.
 */
package com.belvenix.shakeshake;

import android.content.DialogInterface;
import android.os.AsyncTask;

import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;

class ViolationSubmitDialogListener implements
		DialogInterface.OnClickListener
{
	final ViolationAddActivity activity;
	
	ViolationSubmitDialogListener(ViolationAddActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		ViolationAddActivity.SubmitViolationTask task = activity.new SubmitViolationTask();
		// The task gets no parameters, so any input it needs must come from its enclosing
		// activity.
		Object[] params = new Object[0];
		if (!(task instanceof AsyncTask))
		{
			task.execute(params);
		} else
		{
			NBSAsyncTaskInstrumentation.execute((AsyncTask) task, params);
		}
	}
}
