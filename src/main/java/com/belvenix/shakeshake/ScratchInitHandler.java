package com.belvenix.shakeshake;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;

// 初始化中奖结果
class ScratchInitHandler extends Handler
{
	final ScratchActivity activity;

	ScratchInitHandler(ScratchActivity activity)
	{
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg)
	{
		switch (msg.what)
		{
		// Message 0 calls initScratch, then starts a new ScratchLoadTask.
		// ScratchTextViewListener sends it 2000 ms after a prize popup is shown.
		case 0:
			activity.initScratch();
			ScratchActivity.ScratchLoadTask task = activity.new ScratchLoadTask();
			Object[] params = new Object[0];
			if (!(task instanceof AsyncTask))
			{
				task.execute(params);
			}
			else
			{
				NBSAsyncTaskInstrumentation.execute((AsyncTask) task, params);
			}
			break;
		default:
			break;
		}
		super.handleMessage(msg);
	}
}
