/* Stand-in for the OSET (OpenSet) ad aggregation SDK (not available here): no ads are fetched or shown. */
package com.kc.openset.video;

public interface OSETVideoContentListener {
    void onLoadSuccess(VideoContentResult result);

    void onLoadFail(String code, String msg);

    void onVideoStart(int position, boolean isAd, String id);

    void onVideoPause(int position, boolean isAd, String id);

    void onVideoResume(int position, boolean isAd, String id);

    void onVideoComplete(int position, boolean isAd, String id);

    void onVideoPlayError(int position, boolean isAd, String id, String code, String msg);
}
