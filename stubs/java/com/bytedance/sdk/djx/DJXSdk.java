/* Stand-in for the ByteDance Pangrowth short-drama (DJX) SDK (not available here): SDK entry.
   init(Context, StartListener) starts at once and reports onStartComplete(true, "ok"). */
package com.bytedance.sdk.djx;

import android.content.Context;

import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams;

public final class DJXSdk {
    public interface StartListener {
        void onStartComplete(boolean success, String message);
    }

    private static boolean started;
    private static final IDJXService SERVICE = new IDJXService();
    private static final Factory FACTORY = new Factory();

    private DJXSdk() {}

    public static void init(Context context, StartListener listener) {
        started = true;
        if (listener != null) listener.onStartComplete(true, "ok");
    }

    public static boolean isStartSuccess() { return started; }

    public static IDJXService service() { return SERVICE; }

    public static Factory factory() { return FACTORY; }

    public static final class Factory {
        /** A drama missing from the data file gets a generic title and no last episode. */
        public IDJXWidget createDramaDetail(DJXWidgetDramaDetailParams params) {
            DJXDrama drama = null;
            for (DJXDrama d : SERVICE.dramas()) if (d.id == params.dramaId) drama = d;
            if (drama == null) {
                drama = new DJXDrama();
                drama.id = params.dramaId;
                drama.title = "短剧" + params.dramaId;
            }
            return DJXDramaDetailFragment.create(drama, params);
        }
    }
}
