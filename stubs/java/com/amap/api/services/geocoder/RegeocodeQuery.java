/* Stand-in for the AMap (Gaode) search SDK (not available here): reverse geocoding answers from the picker's small address data. */
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class RegeocodeQuery {
    private final LatLonPoint point;

    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
        this.point = point;
    }

    public LatLonPoint getPoint() { return point; }
}
