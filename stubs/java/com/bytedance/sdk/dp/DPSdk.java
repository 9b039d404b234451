/* Stand-in for the ByteDance Pangrowth content (DP) SDK (not available here): SDK entry.
   init(Context, StartListener) starts at once and reports onStartComplete(true, "ok"). */
package com.bytedance.sdk.dp;

import android.content.Context;

public final class DPSdk {
    public interface StartListener {
        void onStartComplete(boolean success, String message);
    }

    private static boolean started;
    private static final Factory FACTORY = new Factory();

    private DPSdk() {}

    public static void init(Context context, StartListener listener) {
        started = true;
        if (listener != null) listener.onStartComplete(true, "ok");
    }

    public static boolean isStartSuccess() { return started; }

    public static Factory factory() { return FACTORY; }

    public static final class Factory {
        public IDPWidget createDraw(DPWidgetDrawParams params) { return DPDrawFragment.create(params); }
    }
}
