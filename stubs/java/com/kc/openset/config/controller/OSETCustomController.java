/* Stand-in for the OSET (OpenSet) ad aggregation SDK (not available here): no ads are fetched or shown. */
package com.kc.openset.config.controller;

import android.location.Location;

import java.util.List;

public abstract class OSETCustomController {
    public boolean canReadInstalledPackages() { return true; }
    public boolean canReadLocation() { return true; }
    public boolean canUseMacAddress() { return true; }
    public boolean canUseNetworkState() { return true; }
    public boolean canUseOaid() { return true; }
    public boolean canUsePersonalizedAd() { return true; }
    public boolean canUsePhoneState() { return true; }
    public boolean canUseSensor() { return true; }
    public boolean canUseStoragePermission() { return true; }
    public String getAndroidId() { return null; }
    public String getImei() { return null; }
    public List<String> getInstalledPackages() { return null; }
    public Location getLocation() { return null; }
    public String getMacAddress() { return null; }
    public String getOaid() { return null; }
}
