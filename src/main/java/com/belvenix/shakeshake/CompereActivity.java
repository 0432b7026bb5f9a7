package com.belvenix.shakeshake;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.belvenix.response.CompereData;
import com.belvenix.response.CompereInfoResponse;
import com.belvenix.util.ImageLoaders;

import java.util.ArrayList;
import java.util.List;

/**
 * 主持人列表；上方的横幅是各主持人的图片，点图片翻看他们的介绍页（WebViewPagerActivity）
 */
public class CompereActivity extends Activity {
	List<CompereData> compereList = new ArrayList<CompereData>();
	CompereInfoResponse compereData;
	boolean isLoading;
	int page = 1;
	ListView listView;
	View footerView;
	ArrayAdapter<String> adapter;
	LinearLayout bannerLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		listView = CommunityScreens.open(this, getString(R.string.compere_title));
		footerView = CommunityScreens.footer(this);
		HorizontalScrollView banner = new HorizontalScrollView(this);
		bannerLayout = new LinearLayout(this);
		banner.addView(bannerLayout);
		((ViewGroup) listView.getParent()).addView(banner, 1);
		adapter = CommunityScreens.titles(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new CompereItemClickListener(this));
		listView.setOnScrollListener(new CompereScrollListener(this));
		isLoading = true;
		new CompereLoadMoreTask().execute();
	}

	class CompereLoadMoreTask extends AsyncTask<Object, Void, CompereInfoResponse> {
		@Override
		protected CompereInfoResponse doInBackground(Object... params) {
			return ShakePlugin.post("api_compere_list", "page=" + page, CompereInfoResponse.class);
		}

		@Override
		protected void onPostExecute(CompereInfoResponse result) {
			isLoading = false;
			if (!CommunityScreens.fill(listView, footerView, result == null ? null : result.data, compereList, adapter,
					page > 1, d -> d.title)) {
				return;
			}
			compereData = result;
			ComperePagerClickListener listener = new ComperePagerClickListener(CompereActivity.this);
			for (int i = bannerLayout.getChildCount(); i < compereList.size(); i++) {
				ImageView image = new ImageView(CompereActivity.this);
				image.setId(i);
				image.setOnClickListener(listener);
				bannerLayout.addView(image, new LinearLayout.LayoutParams(240, 160));
				ImageLoaders.display2(compereList.get(i).img, image);
			}
		}
	}
}
