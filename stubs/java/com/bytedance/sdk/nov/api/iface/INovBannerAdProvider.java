/* Stand-in for the ByteDance Pangrowth novel SDK (not available here): supplies the reader's banner view. */
package com.bytedance.sdk.nov.api.iface;

import com.bytedance.sdk.nov.api.widget.AbsNovBannerView;

public interface INovBannerAdProvider {
    AbsNovBannerView getView();
}
