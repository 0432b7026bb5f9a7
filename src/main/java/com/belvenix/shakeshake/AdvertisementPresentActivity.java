package com.belvenix.shakeshake;

import android.app.Activity;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.belvenix.response.ADShakePrizeData;
import com.belvenix.response.ADShakePrizeResponse;
import com.belvenix.theme.AppConfig;
import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;

/**
 * 广告任务详情：任务的奖品
 */
public class AdvertisementPresentActivity extends Activity {
	String taskId;
	ArrayAdapter<String> prizeAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ad_present);
		taskId = getIntent().getStringExtra("task_id");
		findViewById(R.id.title).setBackgroundColor(Color.parseColor(AppConfig.themeColor));
		((TextView) findViewById(R.id.textviewtitle)).setText(getIntent().getStringExtra("task_name"));
		View back = findViewById(R.id.buttonleft);
		back.setVisibility(View.VISIBLE);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		prizeAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
		((ListView) findViewById(R.id.shake_task_list)).setAdapter(prizeAdapter);
		NBSAsyncTaskInstrumentation.execute(new PrizeTask(), new Object[0]);
	}

	class PrizeTask extends AsyncTask<Object, Void, ADShakePrizeResponse> {
		@Override
		protected ADShakePrizeResponse doInBackground(Object... params) {
			return ShakePlugin.post("api_ad_task_prize", "task_id=" + taskId, ADShakePrizeResponse.class);
		}

		@Override
		protected void onPostExecute(ADShakePrizeResponse result) {
			if (result != null && "ok".equals(result.status) && result.data != null) {
				for (ADShakePrizeData prize : result.data) {
					prizeAdapter.add(prize.level + " " + prize.prize_name + " x" + prize.num);
				}
			}
		}
	}
}
