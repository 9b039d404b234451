/* Stand-in for the ByteDance Pangrowth content (DP) SDK (not available here): draw-feed video events (all
   optional). Maps hold "index" (position in the feed, Integer). */
package com.bytedance.sdk.dp;

import java.util.Map;

public abstract class IDPDrawListener {
    public void onDPVideoPlay(Map<String, Object> map) {}
    public void onDPVideoContinue(Map<String, Object> map) {}
    public void onDPVideoPause(Map<String, Object> map) {}
    public void onDPPageChange(int position, Map<String, Object> map) {}
}
