/* Stand-in for the ByteDance Pangrowth SDK (not available here): screen helpers. */
package com.bytedance.sdk.djx.utils;

import android.content.Context;
import android.content.res.Resources;

public final class UIUtil {
    private UIUtil() {}

    public static int getScreenWidth(Context context) { return context.getResources().getDisplayMetrics().widthPixels; }

    public static int dp2px(float dp) { return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f); }
}
