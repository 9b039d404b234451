/* Stand-in for the Baidu Mobads SDK (not available here): settings are ignored, init reports success. */
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class NovelSDKConfig {
    public static void attachBaseContext(Context context, String appsid, String appName) {}
}
