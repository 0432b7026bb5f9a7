package com.belvenix.shakeshake;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.belvenix.response.MyScoreRecordData;
import com.belvenix.response.MyScoreRecordResponse;

/**
 * 我的积分记录
 */
public class MyScoreRecordActivity extends Activity implements View.OnClickListener {
	boolean loading;
	int currentPage = 1;
	MyScoreRecordResponse scoreRecordData;
	ListView listView;
	View footerView;
	ArrayAdapter<String> adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shop_list);
		((TextView) findViewById(R.id.textviewtitle)).setText(R.string.shop_score_record);
		findViewById(R.id.buttonleft).setOnClickListener(this);
		findViewById(R.id.swipe_refresh).setEnabled(false);
		footerView = getLayoutInflater().inflate(R.layout.shop_list_footer, null);
		listView = (ListView) findViewById(R.id.shop_list);
		adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
		listView.setAdapter(adapter);
		listView.setOnScrollListener(new ScoreRecordScrollListener(this));
		loading = true;
		new LoadScoreRecordTask().execute();
	}

	@Override
	public void onClick(View v) {
		finish();
	}

	class LoadScoreRecordTask extends AsyncTask<Object, Object, MyScoreRecordResponse> {
		@Override
		protected MyScoreRecordResponse doInBackground(Object... params) {
			return ShopRequests.get(getApplicationContext(), "api_score_record&page=" + currentPage, MyScoreRecordResponse.class);
		}

		@Override
		protected void onPostExecute(MyScoreRecordResponse result) {
			loading = false;
			listView.removeFooterView(footerView);
			if (result == null || result.data == null) {
				return;
			}
			scoreRecordData = result;
			for (MyScoreRecordData r : result.data) {
				adapter.add(getString(R.string.shop_score_item, r.score, r.content, r.dateline));
			}
		}
	}
}
