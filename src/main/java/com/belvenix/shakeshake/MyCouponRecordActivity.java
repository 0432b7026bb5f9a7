package com.belvenix.shakeshake;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.belvenix.response.MyCouponRecordData;
import com.belvenix.response.MyCouponRecordResponse;

/**
 * 我的优惠券：点击券码查看
 */
public class MyCouponRecordActivity extends Activity implements View.OnClickListener {
	boolean loading;
	int page = 1;
	MyCouponRecordResponse response;
	ListView listView;
	View footerView;
	ArrayAdapter<MyCouponRecordData> adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shop_list);
		((TextView) findViewById(R.id.textviewtitle)).setText(R.string.shop_coupon_record);
		findViewById(R.id.buttonleft).setOnClickListener(this);
		findViewById(R.id.swipe_refresh).setEnabled(false);
		footerView = getLayoutInflater().inflate(R.layout.shop_list_footer, null);
		listView = (ListView) findViewById(R.id.shop_list);
		adapter = new ArrayAdapter<MyCouponRecordData>(this, android.R.layout.simple_list_item_1) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				TextView row = (TextView) super.getView(position, convertView, parent);
				MyCouponRecordData r = getItem(position);
				row.setText(getString(R.string.shop_coupon_item, r.name, r.code, r.end_time));
				row.setTag(r.code);
				row.setOnClickListener(new CouponTagClickListener(MyCouponRecordActivity.this));
				return row;
			}
		};
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new CouponItemClickListener(this));
		listView.setOnScrollListener(new CouponScrollListener(this));
		loading = true;
		new CouponLoadTask().execute();
	}

	@Override
	public void onClick(View v) {
		finish();
	}

	class CouponLoadTask extends AsyncTask<Object, Object, MyCouponRecordResponse> {
		@Override
		protected MyCouponRecordResponse doInBackground(Object... params) {
			return ShopRequests.get(getApplicationContext(), "api_coupon_record&page=" + page, MyCouponRecordResponse.class);
		}

		@Override
		protected void onPostExecute(MyCouponRecordResponse result) {
			loading = false;
			listView.removeFooterView(footerView);
			if (result == null || result.data == null) {
				return;
			}
			response = result;
			for (MyCouponRecordData r : result.data) {
				adapter.add(r);
			}
		}
	}
}
