/*
 * Marker tap handler for MapActivity. For the activity's own marker, it builds a styled Button
 * showing activity.address, turns it into a bitmap for an InfoWindow at the marker's position with
 * y offset -50, stores it in activity.infoWindow and shows it. Tapping that window hides it again
 * through MapInfoWindowClickListener.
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

class MapMarkerClickListener implements BaiduMap.OnMarkerClickListener {
    final MapActivity activity;

    MapMarkerClickListener(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onMarkerClick(final Marker marker) {
        // The button is never added to a layout; it is only rendered into a bitmap by
        // BitmapDescriptorFactory.fromView.
        Button button = new Button(activity.getApplicationContext());
        button.setTextColor(Color.BLACK);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        button.setBackgroundResource(R.drawable.popup);
        // Reference comparison: only the exact Marker object kept in activity.marker gets a
        // window; any other tap builds the button and discards it.
        if (marker == activity.marker) {
            button.setText(activity.address);
            MapInfoWindowClickListener infoWindowListener = new MapInfoWindowClickListener(this);
            LatLng latLng = marker.getPosition();
            activity.infoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(button), latLng, -50, infoWindowListener);
            activity.baiduMap.showInfoWindow(activity.infoWindow);
        }
        // Reports every marker tap as handled, including taps that show no window.
        return true;
    }
}
