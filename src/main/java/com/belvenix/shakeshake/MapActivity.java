/*
 * Shows one place on a Baidu map. onCreate reads the address and the coordinates from the
 * launching Intent extras "addr", "x" (longitude) and "y" (latitude), then sets zoom 14.
 * initOverlay adds a draggable marker at that point and centres the map on it. Tapping that marker
 * opens an info window with the address, and tapping the window hides it again. Pause, resume and
 * destroy are forwarded to the MapView, and the marker bitmap is recycled on destroy.
 */
package com.belvenix.shakeshake;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.belvenix.theme.AppConfig;

public class MapActivity extends Activity implements View.OnClickListener {

	String address;
	String longitude;
	String latitude;

	Button leftButton;
	TextView titleView;

	// 地图相关
	private MapView mapView;
	BaiduMap baiduMap;

	// 覆盖物相关
	Marker marker;
	/**
	 * Created once at field initialisation and reused by every marker initOverlay adds; it is
	 * recycled in onDestroy.
	 */
	BitmapDescriptor markerIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding);

	// 信息窗口
	InfoWindow infoWindow;

	/**
	 * 清除所有Overlay
	 * 
	 * @param view
	 */
	public void clearOverlay(View view) {
		baiduMap.clear();
	}

	/**
	 * 重新添加Overlay
	 * 
	 * @param view
	 */
	public void resetOverlay(View view) {
		// Clearing first removes the previous marker so re-adding does not leave two; null is fine
		// because clearOverlay ignores its argument.
		clearOverlay(null);
		initOverlay();
	}

	/**
	 * 初始化图层
	 */
	public void initOverlay() {
		// Double.parseDouble throws NullPointerException if an extra was missing and
		// NumberFormatException if it is not numeric, so both extras must be valid numbers.
		LatLng ll = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
		MarkerOptions markerOptions = new MarkerOptions().position(ll).icon(markerIcon).zIndex(9)
				.draggable(true);// 设置可以拖动
		// The reference is kept so the marker click listener can tell this marker apart by
		// identity.
		marker = (Marker) (baiduMap.addOverlay(markerOptions));

		// 将地图移到该经纬度位置
		MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(ll);
		baiduMap.setMapStatus(u);

		// All callbacks are empty: dragging moves the marker on screen but changes neither
		// latitude, longitude nor address.
		baiduMap.setOnMarkerDragListener(new BaiduMap.OnMarkerDragListener() {

			@Override
			public void onMarkerDrag(Marker marker) {

			}

			@Override
			public void onMarkerDragEnd(Marker marker) {
			}

			@Override
			public void onMarkerDragStart(Marker marker) {

			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.buttonleft:
			finish();
			// Applied right after finish so the closing uses the slide animation pair.
			overridePendingTransition(R.anim.push_left_in,
					R.anim.push_right_out);
			break;
		default:
			break;
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_overlay);

		Intent intent = getIntent();
		address = intent.getStringExtra("addr");
		longitude = intent.getStringExtra("x");
		latitude = intent.getStringExtra("y");
		
		leftButton = (Button) findViewById(R.id.buttonleft);
		leftButton.setVisibility(View.VISIBLE);
		leftButton.setOnClickListener(this);
		
		titleView = (TextView) findViewById(R.id.textviewtitle);
		titleView.setText(R.string.title_activity_map);
		
		findViewById(R.id.title).setBackgroundColor(
				Color.parseColor(AppConfig.themeColor));

		mapView = (MapView) findViewById(R.id.bmapView);
		baiduMap = mapView.getMap();
		// Zoom is set before initOverlay, whose newLatLng update only moves the centre, so the
		// zoom of 14 stays in effect.
		MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(14.0f);
		baiduMap.setMapStatus(msu);
		
		initOverlay();

		/**
		 * 标注点击事件处理
		 */
		baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {

			@Override
			public boolean onMarkerClick(Marker marker) {

				// The button is never added to a layout; it only serves as a template that
				// BitmapDescriptorFactory.fromView turns into the window's bitmap.
				Button button = new Button(getApplicationContext());
				button.setTextColor(Color.BLACK);
				button.setGravity(Gravity.CENTER);
				button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
				button.setBackgroundResource(R.drawable.popup);

				// Only the marker added by initOverlay gets a window; a click on any other marker
				// shows nothing.
				if (marker == MapActivity.this.marker) {
					button.setText(address);
					InfoWindow.OnInfoWindowClickListener listener = new InfoWindow.OnInfoWindowClickListener() {
						public void onInfoWindowClick() {
							baiduMap.hideInfoWindow();
						}
					};
					LatLng ll = marker.getPosition();
					infoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(button), ll,
							-50, listener);
					baiduMap.showInfoWindow(infoWindow);
				}
				// Returning true marks the click as handled for every marker.
				return true;
			}
		});
	}

	/**
	 * 释放地图与标注图标资源
	 */
	@Override
	protected void onDestroy() {
		// The null checks cover the case where onCreate did not get as far as assigning mapView.
		if (mapView != null) {
			mapView.onDestroy();
		}
		if (markerIcon != null) {
			markerIcon.recycle();
		}
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		if (mapView != null) {
			mapView.onPause();
		}
		super.onPause();
	}

	@Override
	protected void onResume() {
		if (mapView != null) {
			mapView.onResume();
		}
		super.onResume();
	}
}
