/* Stand-in for the AMap (Gaode) search SDK (not available here): reverse geocoding answers from the picker's small address data. */
package com.amap.api.services.core;

public class AMapException {
    public static final int CODE_AMAP_SUCCESS = 1000;
}
