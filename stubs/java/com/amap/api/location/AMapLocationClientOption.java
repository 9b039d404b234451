/* Stand-in for the AMap (Gaode) location SDK (not available here): the fix is the device's last known location. */
package com.amap.api.location;

/** Options are accepted and ignored: each startLocation reports one fix. */
public class AMapLocationClientOption {
    private boolean needAddress, onceLocation, onceLocationLatest;

    public enum AMapLocationMode { Hight_Accuracy }

    public boolean isNeedAddress() { return needAddress; }
    public void setNeedAddress(boolean b) { needAddress = b; }
    public boolean isOnceLocation() { return onceLocation; }
    public void setOnceLocation(boolean b) { onceLocation = b; }
    public boolean isOnceLocationLatest() { return onceLocationLatest; }
    public void setOnceLocationLatest(boolean b) { onceLocationLatest = b; }
    public void setLocationMode(AMapLocationMode mode) {}
    public void setWifiActiveScan(boolean b) {}
    public void setMockEnable(boolean b) {}
    public void setInterval(long millis) {}
}
