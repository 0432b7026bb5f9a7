package com.belvenix.shakeshake;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.belvenix.response.ExchangeRecordData_V1;
import com.belvenix.response.ExchangeRecordResponse_V1;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的兑换记录
 */
public class ExchangeRecordActivity extends Activity implements View.OnClickListener {
	List<ExchangeRecordData_V1> records = new ArrayList<ExchangeRecordData_V1>();
	boolean isLoading;
	int page = 1;
	ExchangeRecordResponse_V1 listData;
	ListView listView;
	View footerView;
	ArrayAdapter<String> adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shop_list);
		((TextView) findViewById(R.id.textviewtitle)).setText(R.string.shop_exchange_record);
		findViewById(R.id.buttonleft).setOnClickListener(this);
		findViewById(R.id.swipe_refresh).setEnabled(false);
		footerView = getLayoutInflater().inflate(R.layout.shop_list_footer, null);
		listView = (ListView) findViewById(R.id.shop_list);
		adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ExchangeRecordItemClickListener(this));
		listView.setOnScrollListener(new ExchangeRecordScrollListener(this));
		isLoading = true;
		new LoadMoreTask().execute();
	}

	@Override
	public void onClick(View v) {
		finish();
	}

	class LoadMoreTask extends AsyncTask<Object, Object, ExchangeRecordResponse_V1> {
		@Override
		protected ExchangeRecordResponse_V1 doInBackground(Object... params) {
			return ShopRequests.get(getApplicationContext(), "api_exchange_record&page=" + page, ExchangeRecordResponse_V1.class);
		}

		@Override
		protected void onPostExecute(ExchangeRecordResponse_V1 result) {
			isLoading = false;
			listView.removeFooterView(footerView);
			if (result == null || result.data == null) {
				return;
			}
			listData = result;
			for (ExchangeRecordData_V1 r : result.data) {
				records.add(r);
				int state = "307".equals(r.poststatus) ? R.string.shop_post_sent
						: "309".equals(r.poststatus) ? R.string.shop_post_receive : R.string.shop_post_wait;
				adapter.add(getString(R.string.shop_record_item, r.name, r.cur_price, getString(state)));
			}
		}
	}
}
