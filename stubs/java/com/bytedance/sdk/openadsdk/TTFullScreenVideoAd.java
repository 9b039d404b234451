/* Stand-in for the ByteDance CSJ/Pangle ad SDK (not available here): a full-screen video. Playback is posted
   to the main looper like TTRewardVideoAd and follows TTRewardVideoAd.userWatchesToEnd. */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationFullScreenManager;

public class TTFullScreenVideoAd {
    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();
        void onAdVideoBarClick();
        void onAdClose();
        void onVideoComplete();
        void onSkippedVideo();
    }

    private final MediationFullScreenManager manager = new MediationFullScreenManager();
    private FullScreenVideoAdInteractionListener listener;

    TTFullScreenVideoAd() {}

    public MediationFullScreenManager getMediationManager() { return manager; }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showFullScreenVideoAd(Activity activity, TTAdConstant.RitScenes scene, String sceneName) {
        // Activity, scene and scene name are ignored; show, complete or skip, and close all fire
        // together in one main-thread run.
        new Handler(Looper.getMainLooper()).post(() -> {
            FullScreenVideoAdInteractionListener l = listener;
            manager.markShown();
            if (l == null) return;
            l.onAdShow();
            if (TTRewardVideoAd.userWatchesToEnd) l.onVideoComplete(); else l.onSkippedVideo();
            l.onAdClose();
        });
    }
}
