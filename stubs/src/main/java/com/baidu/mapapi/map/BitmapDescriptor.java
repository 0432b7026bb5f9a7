// Stand-in for the Baidu map SDK's marker/info-window image.
package com.baidu.mapapi.map;

public class BitmapDescriptor {
    public void recycle() {
    }
}
