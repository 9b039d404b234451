/*
 * Static helpers for the drama tests. sdkDrama finds a drama in the SDK catalogue, player builds
 * the player from it, and widget waits for that player's detail fragment to be resumed. icon reads
 * which resource an ImageView was drawn from. row lays a list out so a row view exists. texts
 * flattens a view tree into lines. rows reads one user's rows of a backend table under the
 * backend's lock.
 */
package com.pelteno.drama;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson2.JSON;
import com.bytedance.sdk.djx.DJXDramaDetailFragment;
import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.IDJXService.IDJXCallback;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXError;
import com.bytedance.sdk.djx.model.DJXOthers;
import com.pelteno.Host;
import com.pelteno.R;
import com.pelteno.ui.activity.CSJDramaActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Test helpers of the drama screens: the player opened as the drama list opens it, views, rows. */
final class Drama {
    /**
     * Only static helpers, so the class is never instantiated.
     */
    private Drama() {
    }

    /** A drama of the SDK's catalogue, by id (the stand-in answers at once). */
    static DJXDrama sdkDrama(long id) {
        // Filled from inside the callbacks, so it holds something at the return only if the
        // callbacks ran before the requests returned.
        List<DJXDrama> found = new ArrayList<>();
        DJXSdk.service().requestDramaCategoryList(new IDJXCallback<List<String>>() {
            @Override
            public void onSuccess(List<String> types, DJXOthers others) {
                for (String type : types) {
                    // Every category is searched. A drama listed in two categories is added twice,
                    // and only the first match is returned.
                    DJXSdk.service().requestDramaByCategory(type, 1, 100, 0, new IDJXCallback<List<? extends DJXDrama>>() {
                        @Override
                        public void onSuccess(List<? extends DJXDrama> list, DJXOthers others) {
                            for (DJXDrama d : list) if (d.id == id) found.add(d);
                        }

                        @Override
                        public void onError(DJXError error) {
                        }
                    });
                }
            }

            // Errors are dropped, so a failed request shows up only as the empty-list failure at
            // the return.
            @Override
            public void onError(DJXError error) {
            }
        });
        // Throws IndexOutOfBoundsException when no category holds the id.
        return found.get(0);
    }

    /** Opens the player the way FreeDramaFragment does. */
    static ActivityController<CSJDramaActivity> player(long dramaId) {
        Intent intent = new Intent().putExtra("dramaId", dramaId).putExtra("dramaBean", JSON.toJSONString(sdkDrama(dramaId)));
        // setup() drives the activity through create, start and resume, so the controller holds a
        // running player; callers use get() on it or pause, stop and destroy it.
        return Robolectric.buildActivity(CSJDramaActivity.class, intent).setup();
    }

    /** The drama widget, once videoListInfo has answered and it plays. */
    static DJXDramaDetailFragment widget(CSJDramaActivity a) {
        // The fragment is looked up again on each poll because it may not exist yet; isResumed
        // alone would throw NullPointerException on a null lookup.
        Host.await(() -> a.getSupportFragmentManager().findFragmentById(R.id.frame_layout) != null
                && a.getSupportFragmentManager().findFragmentById(R.id.frame_layout).isResumed());
        // Throws ClassCastException if some other fragment sits in frame_layout.
        return (DJXDramaDetailFragment) a.getSupportFragmentManager().findFragmentById(R.id.frame_layout);
    }

    /**
     * Uses the Robolectric drawable shadow to get the resource id the drawable came from, so tests
     * compare against R.mipmap ids; the view must be an ImageView with a drawable.
     */
    static int icon(View image) {
        return shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
    }

    /** The row view at position, after laying the list out. */
    static View row(RecyclerView rv, int position) {
        // The list has no size until it is measured and laid out, and until then it binds no
        // holders. A position that does not fit in 1080 by 1920 gets no holder, and .itemView then
        // throws NullPointerException.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The texts under view, one a line. */
    static String texts(View view) {
        // A TextView yields its whole text. A group is walked depth first, and any other view
        // yields "". Example: a group holding "A", an empty TextView, and a subgroup with "B" and
        // "C" gives "A\nB\nC".
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        List<String> out = new ArrayList<>();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String s = texts(((ViewGroup) view).getChildAt(i));
            // Empty pieces are skipped so no blank lines appear.
            if (!s.isEmpty()) out.add(s);
        }
        return String.join("\n", out);
    }

    /** The user's rows of a backend table. */
    static List<JSONObject> rows(String table, int userId) {
        Backend b = Host.backend();
        // Takes the same monitor that DramaPlayerTest holds to keep the backend from replying.
        synchronized (b) {
            return b.all(table, o -> o.getIntValue("user_id") == userId);
        }
    }
}
