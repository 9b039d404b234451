/* Stand-in for the ByteDance Pangrowth short-drama SDK (not available here): unlock flow of locked episodes.
   unlockFlowStart -> host answers UnlockCallback.onConfirm -> (METHOD_AD) showCustomAd -> host answers
   CustomAdCallback -> unlockFlowEnd (errCode null on success). */
package com.bytedance.sdk.djx.interfaces.listener;

import com.bytedance.sdk.djx.DJXRewardAdResult;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo;

import java.util.Map;

public interface IDJXDramaUnlockListener {
    void unlockFlowStart(DJXDrama drama, UnlockCallback callback, Map<String, Object> params);
    void showCustomAd(DJXDrama drama, CustomAdCallback callback);
    void unlockFlowEnd(DJXDrama drama, UnlockErrorStatus errCode, Map<String, Object> params);

    interface UnlockCallback {
        void onConfirm(DJXDramaUnlockInfo info);
    }

    interface CustomAdCallback {
        void onShow(String cpm);
        void onRewardVerify(DJXRewardAdResult result);
        void onError();
    }

    enum UnlockErrorStatus { USER_CANCEL, REWARD_NOT_VERIFIED, AD_ERROR }
}
