package com.belvenix.myfragment;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.belvenix.response.ShopListData_V1;
import com.belvenix.response.ShopListResponse_V1;
import com.belvenix.response.ShoppingAdsResponse;
import com.belvenix.shakeshake.R;
import com.belvenix.shakeshake.ShopActivity_V1;
import com.belvenix.shakeshake.ShopRequests;
import com.belvenix.shakeshake.ShoppingAccountActivity;
import com.belvenix.util.ImageLoaders;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 积分商城首页：广告轮播、商品列表，入口到优惠列表与积分账户
 */
public class HomeFragment2 extends Fragment implements View.OnClickListener {

	Activity activity;
	ShoppingAdsResponse bannerData;
	ViewPager bannerPager;
	boolean scrollBackward;
	RadioGroup indicatorGroup;
	List<ShopListData_V1> shopList = new ArrayList<ShopListData_V1>();
	ListView listView;
	ArrayAdapter<String> adapter;
	BannerAutoScrollHandler bannerHandler = new BannerAutoScrollHandler(this);
	Timer bannerTimer;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		activity = getActivity();
		View view = inflater.inflate(R.layout.fragment_shop_home, container, false);
		bannerPager = (ViewPager) view.findViewById(R.id.banner);
		indicatorGroup = (RadioGroup) view.findViewById(R.id.shop_indicator);
		listView = (ListView) view.findViewById(R.id.shop_list);
		adapter = new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ShopItemClickListener(this));
		bannerPager.setOnPageChangeListener(new BannerPageChangeListener(this));
		view.findViewById(R.id.shop_more).setOnClickListener(this);
		view.findViewById(R.id.shop_account).setOnClickListener(this);
		new ShopHomeTask().execute();
		return view;
	}

	@Override
	public void onClick(View v) {
		Class<?> target = v.getId() == R.id.shop_more ? ShopActivity_V1.class : ShoppingAccountActivity.class;
		startActivity(new Intent(activity, target));
		activity.overridePendingTransition(R.anim.push_right_in, R.anim.push_left_out);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (bannerTimer != null) {
			bannerTimer.cancel();
		}
	}

	void showBanner() {
		final String[] urls = bannerData.data.imgUrl;
		bannerPager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return urls.length;
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				ImageView image = new ImageView(activity);
				image.setScaleType(ImageView.ScaleType.CENTER_CROP);
				ImageLoaders.display2(urls[position], image);
				image.setOnClickListener(new BannerClickListener(HomeFragment2.this));
				container.addView(image);
				return image;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}
		});
		for (int i = 0; i < urls.length; i++) {
			RadioButton dot = new RadioButton(activity);
			dot.setId(i);
			dot.setClickable(false);
			indicatorGroup.addView(dot);
		}
		indicatorGroup.check(0);
		bannerTimer = new Timer();
		bannerTimer.schedule(new TimerTask() {
			@Override
			public void run() {
				bannerHandler.sendEmptyMessage(1);
			}
		}, 4000, 4000);
	}

	class ShopHomeTask extends AsyncTask<Object, Object, ShopListResponse_V1> {
		@Override
		protected ShopListResponse_V1 doInBackground(Object... params) {
			bannerData = ShopRequests.get(activity, "api_shop_ads", ShoppingAdsResponse.class);
			return ShopRequests.get(activity, "api_shop_list&page=1", ShopListResponse_V1.class);
		}

		@Override
		protected void onPostExecute(ShopListResponse_V1 result) {
			if (getView() == null) {
				return;
			}
			if (bannerData != null && bannerData.data != null && bannerData.data.imgUrl != null
					&& bannerData.data.imgUrl.length > 0) {
				showBanner();
			}
			if (result != null && result.data != null) {
				shopList.addAll(Arrays.asList(result.data));
				for (ShopListData_V1 item : result.data) {
					adapter.add(getString(R.string.shop_item, item.name, item.ext_price));
				}
			}
		}
	}
}
