/* Stand-in for the ByteDance CSJ/Pangle ad SDK (not available here): dislike ("not interested") callbacks. */
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onSelected(int position, String value, boolean enforce);
        void onCancel();
        void onShow();
    }
}
