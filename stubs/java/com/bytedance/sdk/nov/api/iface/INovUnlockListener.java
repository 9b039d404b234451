/* Stand-in for the ByteDance Pangrowth novel SDK (not available here): unlock flow of a locked chapter.
   onUnlockStart -> onShowCustomAd(callback) -> the host answers the callback -> onUnlockEnd. */
package com.bytedance.sdk.nov.api.iface;

import com.bytedance.sdk.nov.api.model.NovPage;
import com.bytedance.sdk.nov.api.model.NovStory;

public interface INovUnlockListener {
    void onUnlockStart(NovStory story, NovPage page);
    void onUnlockEnd(boolean isSuccess, UnlockErrorStatus status, NovStory story, NovPage page);
    void onShowCustomAd(CustomAdCallback callback);

    interface CustomAdCallback {
        /** true: the reward was earned and the chapter unlocks. */
        void onRewardVerify(boolean rewarded);
        void onError();
    }

    enum UnlockErrorStatus { REWARD_NOT_VERIFIED, AD_ERROR }
}
