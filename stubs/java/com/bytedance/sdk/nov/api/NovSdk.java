/* Stand-in for the ByteDance Pangrowth novel SDK (not available here): SDK entry.
   init(Context, StartListener) starts at once (onStartComplete(true, "ok")) and follows the app's resumed
   activity, on which factory().openReader shows the reader (a full-screen NovReader dialog).
   service() answers at once from bytedance/novels.json; pages are 1-based. */
package com.bytedance.sdk.nov.api;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.bytedance.sdk.djx.model.DJXError;
import com.bytedance.sdk.djx.model.DJXOthers;
import com.bytedance.sdk.djx.utils.DataFile;
import com.bytedance.sdk.nov.api.model.NovCategory;
import com.bytedance.sdk.nov.api.model.NovStory;
import com.bytedance.sdk.nov.api.params.NovWidgetReaderParams;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class NovSdk {
    public interface StartListener {
        void onStartComplete(boolean success, String message);
    }

    private static boolean started;
    private static Context app;
    private static WeakReference<Activity> top = new WeakReference<>(null);
    private static final Service SERVICE = new Service();
    private static final Factory FACTORY = new Factory();

    private NovSdk() {}

    public static void init(Context context, StartListener listener) {
        if (context.getApplicationContext() instanceof Application && context.getApplicationContext() != app) {
            app = context.getApplicationContext();
            ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override public void onActivityCreated(Activity a, Bundle b) {}
                @Override public void onActivityStarted(Activity a) {}
                @Override public void onActivityResumed(Activity a) { top = new WeakReference<>(a); }
                @Override public void onActivityPaused(Activity a) {}
                @Override public void onActivityStopped(Activity a) {}
                @Override public void onActivitySaveInstanceState(Activity a, Bundle b) {}
                @Override public void onActivityDestroyed(Activity a) {}
            });
        }
        started = true;
        if (listener != null) listener.onStartComplete(true, "ok");
    }

    public static boolean isStartSuccess() { return started; }

    public static Service service() { return SERVICE; }

    public static Factory factory() { return FACTORY; }

    public static final class Factory {
        /** Does nothing when no activity is resumed (or init was not called). */
        public void openReader(NovWidgetReaderParams params) {
            Activity a = top.get();
            if (a != null && !a.isFinishing()) new NovReader(a, params).open();
        }
    }

    public static final class Service {
        private List<NovCategory> categories;
        private List<NovStory> stories;

        private void load() {
            if (stories != null) return;
            // Stories and categories come from a bundled class path file, read once and then
            // cached, where the real SDK gets them from its servers.
            JSONObject data = DataFile.read("novels.json");
            categories = new ArrayList<>();
            stories = new ArrayList<>();
            JSONArray a = data.optJSONArray("categories");
            for (int i = 0; i < a.length(); i++) {
                NovCategory c = new NovCategory();
                c.id = a.optJSONObject(i).optInt("id");
                c.name = a.optJSONObject(i).optString("name");
                categories.add(c);
            }
            a = data.optJSONArray("stories");
            for (int i = 0; i < a.length(); i++) {
                JSONObject o = a.optJSONObject(i);
                NovStory s = new NovStory();
                s.id = o.optLong("id");
                s.title = o.optString("title");
                s.author = o.optString("author");
                s.coverImageUrl = o.optString("coverImageUrl");
                s.desc = o.optString("desc");
                s.categoryId = o.optInt("categoryId");
                for (NovCategory c : categories) if (c.id == s.categoryId) s.categoryName = c.name;
                s.chapterCount = o.optInt("chapterCount");
                stories.add(s);
            }
        }

        public void requestCategoryList(INovCallback<List<NovCategory>> callback) {
            load();
            callback.onSuccess(new ArrayList<>(categories), new DJXOthers(false));
        }

        /** All stories; order has no effect (the data file's order is used). */
        public void requestStoryFeed(int order, int count, int page, INovCallback<List<NovStory>> callback) {
            load();
            page(stories, page, count, callback);
        }

        /** A null categoryId means every category; order has no effect. */
        public void requestStoryByCategory(Integer categoryId, int order, int page, int count, INovCallback<List<NovStory>> callback) {
            load();
            List<NovStory> list = new ArrayList<>();
            for (NovStory s : stories) if (categoryId == null || s.categoryId == categoryId) list.add(s);
            page(list, page, count, callback);
        }

        private static void page(List<NovStory> all, int page, int count, INovCallback<List<NovStory>> callback) {
            if (page < 1 || count < 1) {
                callback.onError(new DJXError(-1, "bad page or count"));
                return;
            }
            int from = Math.min(all.size(), (page - 1) * count), to = Math.min(all.size(), from + count);
            callback.onSuccess(new ArrayList<>(all.subList(from, to)), new DJXOthers(to < all.size()));
        }
    }
}
