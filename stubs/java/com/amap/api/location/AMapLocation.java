/* Stand-in for the AMap (Gaode) location SDK (not available here): the fix is the device's last known location. */
package com.amap.api.location;

import android.location.Location;

import com.amap.api.services.geocoder.RegeocodeAddress;

/** A fix with the address of the nearest place in the picker's address data (see RegeocodeAddress.of). */
public class AMapLocation extends Location {
    private final int errorCode;
    private final String errorInfo;
    private String province = "", city = "", district = "", address = "";

    AMapLocation(Location fix) {
        super(fix);
        errorCode = 0;
        errorInfo = "success";
        RegeocodeAddress a = RegeocodeAddress.of(fix.getLatitude(), fix.getLongitude());
        province = a.getProvince();
        city = a.getCity();
        district = a.getDistrict();
        address = a.getFormatAddress();
    }

    AMapLocation(int errorCode, String errorInfo) {
        super("lbs");
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    public int getErrorCode() { return errorCode; }
    public String getErrorInfo() { return errorInfo; }
    public String getProvince() { return province; }
    public String getCity() { return city; }
    public String getDistrict() { return district; }
    public String getAddress() { return address; }
    public String getStreet() { return ""; }
    public String getStreetNum() { return ""; }
    public String getPoiName() { return ""; }

    @Override
    public String toString() {
        return "AMapLocation{code=" + errorCode + ", lat=" + getLatitude() + ", lng=" + getLongitude() + ", address=" + address + "}";
    }
}
