/* Stand-in for the AMap (Gaode) 3D map SDK (not available here): no tiles are drawn; camera state is kept. */
package com.amap.api.maps.model;

public class MarkerOptions {
    public MarkerOptions draggable(boolean draggable) { return this; }
    public MarkerOptions icon(BitmapDescriptor icon) { return this; }
    public MarkerOptions anchor(float u, float v) { return this; }
}
