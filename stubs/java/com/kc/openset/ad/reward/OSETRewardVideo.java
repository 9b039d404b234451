/* Stand-in for the OSET (OpenSet) ad aggregation SDK (not available here): no ads are fetched or shown. */
package com.kc.openset.ad.reward;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.kc.openset.ad.listener.OSETRewardAdLoadListener;

/** loadAd reports onLoadSuccess with a fresh OSETRewardAd (posted to the main looper). */
public class OSETRewardVideo {
    private static final OSETRewardVideo INSTANCE = new OSETRewardVideo();

    public static OSETRewardVideo getInstance() {
        return INSTANCE;
    }

    public OSETRewardVideo setContext(Activity activity) {
        return this;
    }

    public OSETRewardVideo setUserId(String userId) {
        return this;
    }

    public OSETRewardVideo setPosId(String posId) {
        return this;
    }

    public void loadAd(OSETRewardAdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onLoadSuccess(new OSETRewardAd()));
    }
}
