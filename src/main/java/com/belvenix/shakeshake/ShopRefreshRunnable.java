/*
 * Runs the delayed part of a discount-list refresh by starting a new
 * ShopActivity_V1.ShopRefreshTask. It goes through NBSAsyncTaskInstrumentation when the task is an
 * AsyncTask, otherwise execute is called directly.
 */
package com.belvenix.shakeshake;

import android.os.AsyncTask;

import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;

class ShopRefreshRunnable implements Runnable
{
	final ShopRefreshListener parent;

	ShopRefreshRunnable(ShopRefreshListener listener)
	{
		parent = listener;
	}

	@Override
	public void run()
	{
		ShopActivity_V1.ShopRefreshTask task = parent.activity.new ShopRefreshTask();
		Object[] params = new Object[0];
		if (!(task instanceof AsyncTask))
		{
			task.execute(params);
		}
		else
		{
			NBSAsyncTaskInstrumentation.execute((AsyncTask) task, params);
		}
	}
}
