/* Stand-in for the OSET (OpenSet) ad aggregation SDK (not available here): no ads are fetched or shown. */
package com.kc.openset.ad.listener;

public interface OSETSplashListener {
    void onShow();

    void onClick();

    void onClose();

    void onError(String code, String msg);
}
