/* Stand-in for the AMap (Gaode) location SDK (not available here): the fix is the device's last known location. */
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
