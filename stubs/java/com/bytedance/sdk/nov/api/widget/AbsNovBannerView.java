/* Stand-in for the ByteDance Pangrowth novel SDK (not available here): the reader's bottom banner view. */
package com.bytedance.sdk.nov.api.widget;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class AbsNovBannerView extends FrameLayout {
    public AbsNovBannerView(Context context) { super(context); }

    /** Height in px the reader gives the view. */
    public abstract int getRealMeasureHeight();

    public abstract void updateByTheme(int theme);
}
