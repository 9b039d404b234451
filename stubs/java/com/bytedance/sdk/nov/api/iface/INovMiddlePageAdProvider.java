/* Stand-in for the ByteDance Pangrowth novel SDK (not available here): supplies a page view shown after every
   getPageInterval() text pages. */
package com.bytedance.sdk.nov.api.iface;

import com.bytedance.sdk.nov.api.widget.AbsNovPageView;

public interface INovMiddlePageAdProvider {
    AbsNovPageView getView();
    int getPageInterval();
}
