/* Stand-in for the ByteDance Pangrowth short-drama SDK (not available here): a player widget. */
package com.bytedance.sdk.djx;

import androidx.fragment.app.Fragment;

public interface IDJXWidget {
    Fragment getFragment();
    int getCurrentDramaIndex();
    void destroy();
}
