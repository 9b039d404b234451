/* Stand-in for the OSET (OpenSet) ad aggregation SDK (not available here): no ads are fetched or shown. */
package com.kc.openset.listener;

public interface OSETInitListener {
    void onError(String message);

    void onSuccess();
}
