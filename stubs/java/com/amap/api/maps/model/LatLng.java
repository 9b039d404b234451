/* Stand-in for the AMap (Gaode) 3D map SDK (not available here): no tiles are drawn; camera state is kept. */
package com.amap.api.maps.model;

public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
