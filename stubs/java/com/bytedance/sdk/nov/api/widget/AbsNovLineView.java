/* Stand-in for the ByteDance Pangrowth novel SDK (not available here): a view inserted between text lines. */
package com.bytedance.sdk.nov.api.widget;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class AbsNovLineView extends FrameLayout {
    public AbsNovLineView(Context context) { super(context); }

    /** Height in px the reader gives the view. */
    public abstract int getRealMeasureHeight();

    public abstract void updateByTheme(int theme);
}
