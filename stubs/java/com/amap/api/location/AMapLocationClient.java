/* Stand-in for the AMap (Gaode) location SDK (not available here): the fix is the device's last known location. */
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

/**
 * startLocation reports one fix to the listener, posted to the main looper: the last known location of the
 * GPS provider, else of the NETWORK provider (under Robolectric set through ShadowLocationManager
 * .simulateLocation / setLastKnownLocation). Without one the report has errorCode 4; without the location
 * permission errorCode 12.
 */
public class AMapLocationClient {
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Runnable report = this::report;
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) throws Exception {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {}

    public static void updatePrivacyAgree(Context context, boolean isAgree) {}

    public void setLocationOption(AMapLocationClientOption option) {}

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        main.removeCallbacks(report);
        main.post(report);
    }

    public void stopLocation() {
        main.removeCallbacks(report);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private void report() {
        AMapLocation result;
        try {
            LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            Location fix = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (fix == null) fix = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            result = fix != null ? new AMapLocation(fix) : new AMapLocation(4, "no location known");
        } catch (SecurityException e) {
            result = new AMapLocation(12, "location permission missing");
        }
        if (listener != null) listener.onLocationChanged(result);
    }
}
