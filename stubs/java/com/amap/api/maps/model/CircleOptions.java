/* Stand-in for the AMap (Gaode) 3D map SDK (not available here): no tiles are drawn; camera state is kept. */
package com.amap.api.maps.model;

public class CircleOptions {
    public CircleOptions radius(double metres) {
        return this;
    }
}
