/* Stand-in for the Baidu Mobads SDK (not available here): settings are ignored, init reports success. */
package com.baidu.mobads.sdk.api;

public class MobadsPermissionSettings {
    public static void setPermissionReadDeviceID(boolean allow) {}
    public static void setPermissionLocation(boolean allow) {}
    public static void setPermissionStorage(boolean allow) {}
}
