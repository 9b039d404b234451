/* Stand-in for the AMap (Gaode) 3D map SDK (not available here): no tiles are drawn; camera state is kept. */
package com.amap.api.maps.model;

/** Style of the location dot; accepted and ignored. */
public class MyLocationStyle {
    public MyLocationStyle myLocationType(int type) { return this; }
    public MyLocationStyle interval(long millis) { return this; }
    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) { return this; }
    public MyLocationStyle strokeColor(int color) { return this; }
    public MyLocationStyle radiusFillColor(int color) { return this; }
    public MyLocationStyle strokeWidth(float width) { return this; }
    public MyLocationStyle anchor(float u, float v) { return this; }
}
