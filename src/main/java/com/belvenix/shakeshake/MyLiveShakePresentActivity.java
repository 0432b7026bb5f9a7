package com.belvenix.shakeshake;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.belvenix.response.MyLiveShakePresentData;
import com.belvenix.response.MyLiveShakePresentResponse;

/**
 * 我在直播摇一摇中获得的奖品
 */
public class MyLiveShakePresentActivity extends Activity implements View.OnClickListener {
	boolean loading;
	int page = 1;
	MyLiveShakePresentResponse response;
	ListView listView;
	View footerView;
	ArrayAdapter<String> adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shop_list);
		((TextView) findViewById(R.id.textviewtitle)).setText(R.string.shop_my_present);
		findViewById(R.id.buttonleft).setOnClickListener(this);
		findViewById(R.id.swipe_refresh).setEnabled(false);
		footerView = getLayoutInflater().inflate(R.layout.shop_list_footer, null);
		listView = (ListView) findViewById(R.id.shop_list);
		adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
		listView.setAdapter(adapter);
		listView.setOnScrollListener(new PresentScrollListener(this));
		loading = true;
		new PresentLoadTask().execute();
	}

	@Override
	public void onClick(View v) {
		finish();
	}

	class PresentLoadTask extends AsyncTask<Object, Object, MyLiveShakePresentResponse> {
		@Override
		protected MyLiveShakePresentResponse doInBackground(Object... params) {
			return ShopRequests.get(getApplicationContext(), "api_live_shake_present&page=" + page, MyLiveShakePresentResponse.class);
		}

		@Override
		protected void onPostExecute(MyLiveShakePresentResponse result) {
			loading = false;
			listView.removeFooterView(footerView);
			if (result == null || result.data == null) {
				return;
			}
			response = result;
			for (MyLiveShakePresentData p : result.data) {
				adapter.add(getString(R.string.shop_present_item, p.task_name, p.prize_name, p.level, p.create_time,
						p.delivery_status));
			}
		}
	}
}
