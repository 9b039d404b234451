/* Stand-in for the ByteDance Pangrowth novel SDK (not available here): a whole page shown between text pages. */
package com.bytedance.sdk.nov.api.widget;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class AbsNovPageView extends FrameLayout {
    public AbsNovPageView(Context context) { super(context); }

    public abstract void updateByTheme(int theme);
}
