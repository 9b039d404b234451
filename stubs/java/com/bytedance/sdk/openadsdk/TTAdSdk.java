/* Stand-in for the ByteDance CSJ/Pangle ad SDK (not available here): SDK entry.
   init(Context, appId, InitCallback) answers at once: success() for a non-empty appId, else fail(4000, ...). */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    public interface InitCallback {
        void success();
        void fail(int code, String msg);
    }

    private static boolean ready;
    private static final AdManager MANAGER = new AdManager();

    private TTAdSdk() {}

    public static void init(Context context, String appId, InitCallback callback) {
        if (appId == null || appId.isEmpty()) {
            if (callback != null) callback.fail(4000, "appId is empty");
            return;
        }
        ready = true;
        if (callback != null) callback.success();
    }

    public static boolean isSdkReady() { return ready; }

    public static AdManager getAdManager() { return MANAGER; }

    public static final class AdManager {
        public TTAdNative createAdNative(Context context) { return new TTAdNative(context); }
    }
}
