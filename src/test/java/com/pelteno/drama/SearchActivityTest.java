/*
 * Runs the theater search in both modes. search types a key, taps search, and waits for any
 * results. The drama test checks that the single hit starts the player with the matching drama id.
 * The novel test opens the reader and turns pages until the free chapter count changes, after
 * which a reward has added chapters and chapter 7 is shown.
 */
package com.pelteno.drama;

import static com.pelteno.drama.Drama.row;
import static com.pelteno.drama.Drama.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.nov.api.NovReader;
import com.pelteno.Host;
import com.pelteno.R;
import com.pelteno.ui.activity.CSJDramaActivity;
import com.pelteno.ui.theater.activity.SearchActivity;
import com.pelteno.utils.NovelUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The theater search, dramas (type 0) or novels (type 1). */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    /** Opens the search as TheaterFragment does and searches key; returns the result list. */
    private static RecyclerView search(SearchActivity a, String key) {
        ((EditText) a.findViewById(R.id.et_search)).setText(key);
        // The wait is only for a non-empty list, so callers assert exact counts themselves.
        a.findViewById(R.id.tv_search).performClick();
        RecyclerView rv = a.findViewById(R.id.rv_result);
        Host.await(() -> rv.getAdapter().getItemCount() > 0);
        return rv;
    }

    @Test
    public void dramaSearchOpensThePlayer() {
        // Type 0 selects the drama search, whose hint is checked below.
        SearchActivity a = Robolectric.buildActivity(SearchActivity.class, new Intent().putExtra("type", 0)).setup().get();
        assertEquals("免费短剧搜索", ((EditText) a.findViewById(R.id.et_search)).getHint().toString());
        RecyclerView rv = search(a, "逆袭");
        assertEquals(1, rv.getAdapter().getItemCount());
        row(rv, 0).performClick();
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(CSJDramaActivity.class.getName(), open.getComponent().getClassName());
        // The hit is passed on as a long extra, so getLongExtra is used with 0 as the absent
        // value.
        assertEquals(1001L, open.getLongExtra("dramaId", 0));
    }

    @Test
    public void novelSearchOpensTheReaderWhereARewardUnlocksLockedChapters() {
        // Starts from a known free count of 6, so the loop below can detect the change.
        NovelUtils.INSTANCE.setFreeChapter(6);
        SearchActivity a = Robolectric.buildActivity(SearchActivity.class, new Intent().putExtra("type", 1)).setup().get();
        assertEquals("小说搜索", ((EditText) a.findViewById(R.id.et_search)).getHint().toString());
        RecyclerView rv = search(a, "万古剑尊");
        assertTrue(texts(row(rv, 0)).contains("万古剑尊"));
        row(rv, 0).performClick();
        NovReader reader = (NovReader) ShadowDialog.getLatestDialog();
        // Up to 20 pages are turned, idling after each so the unlock and its ad can run; the loop
        // stops as soon as the free count moves off 6.
        for (int i = 0; i < 20 && NovelUtils.INSTANCE.getFreeChapter() == 6; i++) {
            reader.next();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The reward adds exactly getAddChapter() chapters to the starting 6.
        assertEquals(6 + NovelUtils.INSTANCE.getAddChapter(), NovelUtils.INSTANCE.getFreeChapter());
        assertTrue(texts(reader.getWindow().getDecorView()).contains("万古剑尊 第7章 第1页"));
    }
}
