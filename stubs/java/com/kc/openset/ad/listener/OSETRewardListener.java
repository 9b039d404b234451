/* Stand-in for the OSET (OpenSet) ad aggregation SDK (not available here): no ads are fetched or shown. */
package com.kc.openset.ad.listener;

public interface OSETRewardListener {
    void onClick();

    void onShow();

    void onClose();

    void onReward();

    void onVideoEnd();

    void onError(String code, String msg);

    void onVideoStart();

    void onServiceResponse(int code);
}
