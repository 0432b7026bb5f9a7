/*
 * When a map marker is tapped, shows an info window over it labelled with the matching location's
 * name. The marker's index in the activity's markers list selects the name from locationData, and
 * the window is stored on the activity and shown on its map.
 */
package com.belvenix.shakeshake;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.belvenix.util.ToastUtil;

class LocationMarkerClickListener implements BaiduMap.OnMarkerClickListener
{
	final MyLocationActivity activity;

	LocationMarkerClickListener(MyLocationActivity a)
	{
		activity = a;
	}

	@Override
	public boolean onMarkerClick(Marker marker)
	{
		// The button is only drawn into a bitmap for the window, styled as black 13sp centered
		// text on the popup background.
		Button button = new Button(activity.getApplicationContext());
		button.setTextColor(Color.BLACK);
		button.setGravity(Gravity.CENTER);
		button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0f);
		ToastUtil.dip2px(activity, 15.0f);
		button.setBackgroundResource(R.drawable.popup);
		// Markers not in the list get no window, yet the tap is still reported as handled.
		if (activity.markers != null && activity.markers.contains(marker))
		{
			// markers and locationData.data must be in the same order, since one index is used for
			// both.
			final int id = activity.markers.indexOf(marker);
			button.setText(activity.locationData.data[id].name);
			CouponDetailClickListener listener = new CouponDetailClickListener(this, id);
			LatLng ll = marker.getPosition();
			// -50 is the window's y offset from the marker position.
			activity.infoWindow = new InfoWindow(
					BitmapDescriptorFactory.fromView(button), ll, -50,
					listener);
			activity.baiduMap.showInfoWindow(activity.infoWindow);
		}
		return true;
	}
}
