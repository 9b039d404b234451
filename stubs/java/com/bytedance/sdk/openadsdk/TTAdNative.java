/* Stand-in for the ByteDance CSJ/Pangle ad SDK (not available here): ad loader. Loads answer at once;
   a slot with an empty code id fails (onSplashLoadFail / onError). */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class TTAdNative {
    public interface CSJSplashAdListener {
        void onSplashLoadSuccess(CSJSplashAd ad);
        void onSplashLoadFail(CSJAdError error);
        void onSplashRenderSuccess(CSJSplashAd ad);
        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);
        void onRewardVideoAdLoad(TTRewardVideoAd ad);
        @Deprecated void onRewardVideoCached();
        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String message);
        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);
        @Deprecated void onFullScreenVideoCached();
        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);
        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    private static final int NO_CODE_ID = 40006;
    private static final int NO_FILL = 20001;
    /** Host switch: false = no splash ad to show (the load fails). */
    public static boolean splashFills = true;
    private final Context context;

    TTAdNative(Context context) { this.context = context; }

    private static boolean noCodeId(AdSlot slot) { return slot.codeId == null || slot.codeId.isEmpty(); }

    /** The stand-in loads at once, so the timeout never runs out. */
    public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeoutMs) {
        if (noCodeId(slot)) {
            listener.onSplashLoadFail(new CSJAdError(NO_CODE_ID, "code id is empty"));
            return;
        }
        if (!splashFills) {
            listener.onSplashLoadFail(new CSJAdError(NO_FILL, "no ad"));
            return;
        }
        // Load and render success both fire synchronously inside this call, while the real SDK
        // fetches the ad over the network and calls back later.
        CSJSplashAd ad = new CSJSplashAd();
        listener.onSplashLoadSuccess(ad);
        listener.onSplashRenderSuccess(ad);
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        if (noCodeId(slot)) {
            listener.onError(NO_CODE_ID, "code id is empty");
            return;
        }
        // Reward and full-screen loads succeed at once with no fill check, calling both the old
        // and the new cached callbacks.
        TTRewardVideoAd ad = new TTRewardVideoAd();
        listener.onRewardVideoAdLoad(ad);
        listener.onRewardVideoCached();
        listener.onRewardVideoCached(ad);
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        if (noCodeId(slot)) {
            listener.onError(NO_CODE_ID, "code id is empty");
            return;
        }
        TTFullScreenVideoAd ad = new TTFullScreenVideoAd();
        listener.onFullScreenVideoAdLoad(ad);
        listener.onFullScreenVideoCached();
        listener.onFullScreenVideoCached(ad);
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadNativeExpressAd(slot, listener);
    }

    /** Answers with slot.adCount (at least 1) plain express ads. */
    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        if (noCodeId(slot)) {
            listener.onError(NO_CODE_ID, "code id is empty");
            return;
        }
        List<TTNativeExpressAd> ads = new ArrayList<>();
        for (int i = 0; i < slot.adCount; i++) ads.add(new TTNativeExpressAd(context, slot.width, slot.height));
        listener.onNativeExpressAdLoad(ads);
    }
}
