package com.belvenix.shakeshake;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.belvenix.response.CouponListData;
import com.belvenix.response.CouponListHeaderResponse;
import com.belvenix.response.CouponListResponse;
import com.belvenix.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 附近优惠：地图上标出各商家的优惠券，可按分类筛选，点气泡进入详情
 */
public class MyLocationActivity extends Activity implements View.OnClickListener {
	MapView mapView;
	BaiduMap baiduMap;
	List<Marker> markers = new ArrayList<Marker>();
	InfoWindow infoWindow;
	CouponListResponse locationData;
	CouponListResponse couponData;
	CouponListHeaderResponse categories;
	TextView menuTextView;
	PopupWindow menuPopup;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_location);
		((TextView) findViewById(R.id.textviewtitle)).setText(R.string.coupon_nearby);
		findViewById(R.id.buttonleft).setOnClickListener(this);
		menuTextView = (TextView) findViewById(R.id.tv_menu);
		menuTextView.setTag(0);
		menuTextView.setOnClickListener(this);
		mapView = (MapView) findViewById(R.id.bmapView);
		baiduMap = mapView.getMap();
		baiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(14.0f));
		baiduMap.setOnMarkerClickListener(new LocationMarkerClickListener(this));
		new LoadLocationTask().execute();
	}

	@Override
	public void onClick(View v) {
		if (v != menuTextView) {
			finish();
			return;
		}
		LinearLayout menu = new LinearLayout(this);
		menu.setOrientation(LinearLayout.VERTICAL);
		menu.setBackgroundColor(0xFFFFFFFF);
		int count = categories == null || categories.data == null ? 0 : categories.data.length;
		for (int i = 0; i <= count; i++) {
			TextView item = new TextView(this);
			item.setText(i == 0 ? getString(R.string.coupon_all) : categories.data[i - 1].category_name);
			item.setPadding(24, 24, 24, 24);
			item.setTag(i);
			item.setOnClickListener(new LocationMenuClickListener(this));
			menu.addView(item);
		}
		menuPopup = new PopupWindow(menu, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		menuPopup.showAsDropDown(menuTextView);
	}

	@Override
	protected void onResume() {
		mapView.onResume();
		super.onResume();
	}

	@Override
	protected void onPause() {
		mapView.onPause();
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		mapView.onDestroy();
		super.onDestroy();
	}

	class LoadLocationTask extends AsyncTask<Object, Object, CouponListResponse> {
		int tag;

		@Override
		protected void onPreExecute() {
			tag = (Integer) menuTextView.getTag();
		}

		@Override
		protected CouponListResponse doInBackground(Object... params) {
			if (categories == null) {
				categories = ShopRequests.get(getApplicationContext(), "api_coupon_category", CouponListHeaderResponse.class);
			}
			String cid = tag == 0 || categories == null ? "" : categories.data[tag - 1].cid;
			return ShopRequests.get(getApplicationContext(), "api_coupon_nearby&cid=" + cid, CouponListResponse.class);
		}

		@Override
		protected void onPostExecute(CouponListResponse result) {
			if (result == null || result.data == null) {
				ToastUtil.showToast(MyLocationActivity.this, R.string.no_network);
				return;
			}
			baiduMap.clear();
			markers.clear();
			locationData = result;
			couponData = result;
			for (CouponListData c : result.data) {
				LatLng ll = new LatLng(Double.parseDouble(c.latitude.trim()), Double.parseDouble(c.longitude.trim()));
				markers.add(baiduMap.addOverlay(new MarkerOptions().position(ll)
						.icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding))));
				if (markers.size() == 1) {
					baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(ll));
				}
			}
		}
	}
}
