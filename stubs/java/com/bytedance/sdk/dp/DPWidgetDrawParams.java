/* Stand-in for the ByteDance Pangrowth content (DP) SDK (not available here): draw-feed settings. */
package com.bytedance.sdk.dp;

import android.view.View;

public class DPWidgetDrawParams {
    IDPDrawListener listener;

    public static DPWidgetDrawParams obtain() { return new DPWidgetDrawParams(); }

    // The plain stand-in feed has no channel name, follow or close button and a single channel.
    public DPWidgetDrawParams hideChannelName(boolean hide) { return this; }
    public DPWidgetDrawParams hideFollow(boolean hide) { return this; }
    public DPWidgetDrawParams hideClose(boolean hide, View.OnClickListener onClose) { return this; }
    public DPWidgetDrawParams drawChannelType(int type) { return this; }

    public DPWidgetDrawParams listener(IDPDrawListener listener) { this.listener = listener; return this; }
}
