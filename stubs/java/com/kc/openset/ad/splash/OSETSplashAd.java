/* Stand-in for the OSET (OpenSet) ad aggregation SDK (not available here): no ads are fetched or shown. */
package com.kc.openset.ad.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.kc.openset.ad.listener.OSETSplashListener;

/** showAd draws nothing and reports onShow, then onClose (posted to the main looper). */
public class OSETSplashAd {
    public void showAd(Activity activity, ViewGroup container, OSETSplashListener listener) {
        Handler h = new Handler(Looper.getMainLooper());
        h.post(listener::onShow);
        h.post(listener::onClose);
    }
}
