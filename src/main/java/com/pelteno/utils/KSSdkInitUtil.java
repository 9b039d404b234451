/*
 * Calling initSDK only writes one info log entry; the context argument is never read.
 */
package com.pelteno.utils;

import android.content.Context;
import android.util.Log;

/**
 * 快手广告 SDK 初始化；本工程没有接入快手 SDK，只记日志
 */
public class KSSdkInitUtil {
    public static void initSDK(Context context) {
        Log.i("KSSdkInitUtil", "initSDK: Kuaishou SDK not included");
    }
}
