/* Stand-in for the ByteDance Pangrowth short-drama SDK (not available here): drama catalogue requests,
   answered at once from bytedance/dramas.json. Pages are 1-based. */
package com.bytedance.sdk.djx;

import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXError;
import com.bytedance.sdk.djx.model.DJXOthers;
import com.bytedance.sdk.djx.utils.DataFile;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The catalogue is read once from a local JSON file and cached, and each callback runs
 * synchronously inside its request call, unlike the real SDK, which fetches dramas from its
 * servers.
 */
public class IDJXService {
    public interface IDJXCallback<T> {
        void onSuccess(T result, DJXOthers others);
        void onError(DJXError error);
    }

    private List<DJXDrama> dramas;

    IDJXService() {}

    List<DJXDrama> dramas() {
        if (dramas == null) {
            List<DJXDrama> list = new ArrayList<>();
            JSONArray a = DataFile.read("dramas.json").optJSONArray("dramas");
            for (int i = 0; i < a.length(); i++) {
                JSONObject o = a.optJSONObject(i);
                DJXDrama d = new DJXDrama();
                d.id = o.optLong("id");
                d.title = o.optString("title");
                d.coverImage = o.optString("coverImage");
                d.total = o.optInt("total");
                d.type = o.optString("type");
                d.desc = o.optString("desc");
                list.add(d);
            }
            dramas = list;
        }
        return dramas;
    }

    /** Category names in the order they first appear. */
    public void requestDramaCategoryList(IDJXCallback<List<String>> callback) {
        List<String> types = new ArrayList<>();
        for (DJXDrama d : dramas()) if (!types.contains(d.type)) types.add(d.type);
        callback.onSuccess(types, new DJXOthers(false));
    }

    /** order has no effect: the data file's order is used. */
    public void requestDramaByCategory(String category, int page, int count, int order,
                                       IDJXCallback<List<? extends DJXDrama>> callback) {
        if (page < 1 || count < 1) {
            callback.onError(new DJXError(-1, "bad page or count"));
            return;
        }
        List<DJXDrama> all = new ArrayList<>();
        for (DJXDrama d : dramas()) if (d.type.equals(category)) all.add(d);
        int from = Math.min(all.size(), (page - 1) * count), to = Math.min(all.size(), from + count);
        callback.onSuccess(new ArrayList<>(all.subList(from, to)), new DJXOthers(to < all.size()));
    }
}
