/* Stand-in for the OSET (OpenSet) ad aggregation SDK (not available here): no ads are fetched or shown. */
package com.kc.openset.ad.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.kc.openset.ad.listener.OSETSplashAdLoadListener;

/** loadAd reports onLoadSuccess (posted to the main looper). */
public class OSETSplash {
    private static final OSETSplash INSTANCE = new OSETSplash();

    public static OSETSplash getInstance() {
        return INSTANCE;
    }

    public OSETSplash setContext(Activity activity) {
        return this;
    }

    public OSETSplash setPosId(String posId) {
        return this;
    }

    public void loadAd(OSETSplashAdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onLoadSuccess(new OSETSplashAd()));
    }
}
