/* Stand-in for the OSET (OpenSet) ad aggregation SDK (not available here): no ads are fetched or shown. */
package com.kc.openset.video;

import android.os.Handler;
import android.os.Looper;

/** loadRecommend reports onLoadSuccess with a {@link VideoContentResult} (posted to the main looper). */
public class OSETVideoContent {
    private static final OSETVideoContent INSTANCE = new OSETVideoContent();

    public static OSETVideoContent getInstance() {
        return INSTANCE;
    }

    public OSETVideoContent setPosId(String posId) {
        return this;
    }

    public void loadRecommend(OSETVideoContentListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onLoadSuccess(new VideoContentResult(listener)));
    }
}
