package com.belvenix.shakeshake;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.belvenix.response.PresentHallData;
import com.belvenix.response.PresentHallResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 礼品大厅：点击礼品打开礼品简介
 */
public class PresentHallActivity extends Activity implements View.OnClickListener {
	List<PresentHallData> giftList = new ArrayList<PresentHallData>();
	boolean isLoadingMore;
	int currentPage = 1;
	PresentHallResponse response;
	ListView listView;
	View footerView;
	ArrayAdapter<String> adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shop_list);
		((TextView) findViewById(R.id.textviewtitle)).setText(R.string.shop_present_hall);
		findViewById(R.id.buttonleft).setOnClickListener(this);
		findViewById(R.id.swipe_refresh).setEnabled(false);
		footerView = getLayoutInflater().inflate(R.layout.shop_list_footer, null);
		listView = (ListView) findViewById(R.id.shop_list);
		adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new PresentHallItemClickListener(this));
		listView.setOnScrollListener(new PresentHallScrollListener(this));
		isLoadingMore = true;
		new LoadMoreGiftsTask().execute();
	}

	@Override
	public void onClick(View v) {
		finish();
	}

	class LoadMoreGiftsTask extends AsyncTask<Object, Object, PresentHallResponse> {
		@Override
		protected PresentHallResponse doInBackground(Object... params) {
			return ShopRequests.get(getApplicationContext(), "api_present_hall&page=" + currentPage, PresentHallResponse.class);
		}

		@Override
		protected void onPostExecute(PresentHallResponse result) {
			isLoadingMore = false;
			listView.removeFooterView(footerView);
			if (result == null || result.data == null) {
				return;
			}
			response = result;
			for (PresentHallData gift : result.data) {
				giftList.add(gift);
				adapter.add(gift.title);
			}
		}
	}
}
