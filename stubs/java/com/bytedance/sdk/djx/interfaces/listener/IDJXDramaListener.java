/* Stand-in for the ByteDance Pangrowth short-drama SDK (not available here): player events (all optional).
   Play maps hold "index" (episode, Integer), "drama_id" and "title". */
package com.bytedance.sdk.djx.interfaces.listener;

import java.util.List;
import java.util.Map;

public interface IDJXDramaListener {
    default void onDJXVideoPlay(Map<String, Object> params) {}
    default void onDJXVideoPause(Map<String, Object> params) {}
    default void onDJXVideoContinue(Map<String, Object> params) {}
    default void onDJXVideoCompletion(Map<String, Object> params) {}
    default void onDJXVideoOver(Map<String, Object> params) {}
    default void onDJXClose() {}
    default void onDJXRequestStart(Map<String, Object> params) {}
    default void onDJXRequestFail(int code, String msg, Map<String, Object> params) {}
    default void onDJXRequestSuccess(List<Map<String, Object>> list) {}
}
