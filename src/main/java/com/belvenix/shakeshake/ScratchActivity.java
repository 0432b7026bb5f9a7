package com.belvenix.shakeshake;

import android.app.Activity;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import com.belvenix.mywidgets.ScratchTextView;
import com.belvenix.response.WheelInfoResponse;
import com.belvenix.response.WheelResultResponse;
import com.belvenix.util.ToastUtil;
import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;

/**
 * 刮刮乐（抽奖页的第二个标签）
 */
public class ScratchActivity extends Activity {
	ScratchTextView scratchView;
	TextView contentView;
	Handler scratchHandler;
	int prizeIndex = -1;
	String[] prizeNames;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_scratch);
		prizeNames = getResources().getStringArray(R.array.shake_prize_names);
		contentView = (TextView) findViewById(R.id.shake_result);
		scratchView = (ScratchTextView) findViewById(R.id.scratch_card);
		scratchView.setOnScratchListener(new ScratchTextViewListener(this));
		scratchHandler = new ScratchInitHandler(this);
		initScratch();
		NBSAsyncTaskInstrumentation.execute(new ScratchLoadTask(), new Object[0]);
	}

	/** 重新盖上涂层，奖项由下一次刮开时的服务器结果决定 */
	void initScratch() {
		prizeIndex = -1;
		scratchView.setText("");
		scratchView.initScratchCard(Color.GRAY, 40, 0.6f);
	}

	/** 奖项名称 */
	class ScratchLoadTask extends AsyncTask<Object, Void, WheelInfoResponse> {
		@Override
		protected WheelInfoResponse doInBackground(Object... params) {
			return ShakePlugin.post("api_wheel_info", "type=scratch", WheelInfoResponse.class);
		}

		@Override
		protected void onPostExecute(WheelInfoResponse result) {
			if (result != null && "ok".equals(result.status) && result.data != null) {
				prizeNames[0] = result.data.first.name;
				prizeNames[1] = result.data.second.name;
				prizeNames[2] = result.data.third.name;
				contentView.setText(result.data.content);
			}
		}
	}

	/** 开始刮时向服务器抽奖 */
	class ScratchPrizeTask extends AsyncTask<Object, Void, WheelResultResponse> {
		@Override
		protected WheelResultResponse doInBackground(Object... params) {
			return ShakePlugin.post("api_wheel_draw", ShakePlugin.userQuery(ScratchActivity.this) + "&type=scratch", WheelResultResponse.class);
		}

		@Override
		protected void onPostExecute(WheelResultResponse result) {
			if (result != null && "ok".equals(result.status) && result.data != null) {
				prizeIndex = result.data.draw;
				scratchView.setText(prizeNames[prizeIndex]);
			} else if (result != null) {
				ToastUtil.show(ScratchActivity.this, result.message);
			}
		}
	}
}
