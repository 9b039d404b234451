/* Stand-in for the ByteDance Pangrowth novel SDK (not available here): reader events. Maps hold "storyId",
   "title", and for pages/chapters "chapterId" (String) and "pageIndex". onChapterSelected answers
   (locked, chapterId); a locked answer locks the chapter like INovLockerInterceptor. */
package com.bytedance.sdk.nov.api.iface;

import android.app.Activity;

import com.bytedance.sdk.nov.api.model.NovStory;

import java.util.Map;

import kotlin.Pair;

public interface INovReaderListener {
    /** Called on back when isDelegateBackPressed(); the reader closes only when callback.onBack() is called. */
    void onBackPressed(Activity activity, NovStory story, INovBackCallback callback);
    boolean isDelegateBackPressed();
    void onBookEnd(Map<String, Object> map);
    Pair<Boolean, String> onChapterSelected(Map<String, Object> map);
    void onEnter(Map<String, Object> map);
    void onExit(Map<String, Object> map);
    void onPageSelected(Map<String, Object> map);

    interface INovBackCallback {
        void onBack();
    }
}
