/*
 * Hides the map's info window when it is tapped, reaching MapActivity's baiduMap through the
 * MapMarkerClickListener that created this listener.
 */
package com.belvenix.shakeshake;

import com.baidu.mapapi.map.InfoWindow;

class MapInfoWindowClickListener implements InfoWindow.OnInfoWindowClickListener {
    final MapMarkerClickListener markerListener;

    MapInfoWindowClickListener(MapMarkerClickListener markerListener) {
        this.markerListener = markerListener;
    }

    @Override
    public void onInfoWindowClick() {
        markerListener.activity.baiduMap.hideInfoWindow();
    }
}
