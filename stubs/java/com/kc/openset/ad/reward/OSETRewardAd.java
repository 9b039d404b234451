/* Stand-in for the OSET (OpenSet) ad aggregation SDK (not available here): no ads are fetched or shown. */
package com.kc.openset.ad.reward;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.kc.openset.ad.listener.OSETRewardListener;

/**
 * showAd plays nothing; it reports (posted to the main looper) onShow, onVideoStart, then, when the host's
 * switch {@link #watchToEnd} is true, onVideoEnd and onReward, and finally onClose. An ad is usable once.
 */
public class OSETRewardAd {
    /** Host switch: false = the user closes the ad early, without reward. */
    public static boolean watchToEnd = true;
    /** Host-settable eCPM reported by getEcpm(). */
    public static int ecpm = 100;
    private boolean used;

    public boolean isUsable() {
        return !used;
    }

    public int getEcpm() {
        return ecpm;
    }

    public void showAd(Activity activity, OSETRewardListener l) {
        used = true;
        boolean toEnd = watchToEnd;
        new Handler(Looper.getMainLooper()).post(() -> {
            l.onShow();
            l.onVideoStart();
            if (toEnd) {
                l.onVideoEnd();
                l.onReward();
            }
            l.onClose();
        });
    }
}
