/* Stand-in for the ByteDance CSJ/Pangle ad SDK (not available here): a reward video.
   HOST SWITCH: TTRewardVideoAd.userWatchesToEnd (default true). showRewardVideoAd posts the whole "playback"
   to the main looper: onAdShow, then if true onVideoComplete, onRewardVerify(true, ...), onRewardArrived(true, ...),
   if false onSkippedVideo (no reward); then onAdClose. The same switch drives TTFullScreenVideoAd. */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationRewardManager;

public class TTRewardVideoAd {
    public static boolean userWatchesToEnd = true;

    public interface RewardAdInteractionListener {
        void onAdShow();
        void onAdVideoBarClick();
        void onAdClose();
        void onVideoComplete();
        void onVideoError();
        @Deprecated void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);
        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);
        void onSkippedVideo();
    }

    private final MediationRewardManager manager = new MediationRewardManager();
    private RewardAdInteractionListener listener;

    TTRewardVideoAd() {}

    public MediationRewardManager getMediationManager() { return manager; }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) { this.listener = listener; }

    /** The listener in effect when the posted playback runs is used, so it may be set after this call. */
    public void showRewardVideoAd(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            RewardAdInteractionListener l = listener;
            manager.markShown();
            if (l == null) return;
            l.onAdShow();
            if (userWatchesToEnd) {
                l.onVideoComplete();
                l.onRewardVerify(true, 1, "reward", 0, "");
                l.onRewardArrived(true, 0, new Bundle());
            } else {
                l.onSkippedVideo();
            }
            l.onAdClose();
        });
    }
}
