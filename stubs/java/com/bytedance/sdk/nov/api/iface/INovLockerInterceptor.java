/* Stand-in for the ByteDance Pangrowth novel SDK (not available here): asked before a page is shown; true = locked. */
package com.bytedance.sdk.nov.api.iface;

import com.bytedance.sdk.nov.api.model.NovPage;

public interface INovLockerInterceptor {
    boolean onInterceptPage(NovPage page);
}
