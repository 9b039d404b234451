/* Stand-in for the ByteDance Pangrowth content (DP) SDK (not available here): a widget. */
package com.bytedance.sdk.dp;

import androidx.fragment.app.Fragment;

public interface IDPWidget {
    Fragment getFragment();
    void destroy();
}
