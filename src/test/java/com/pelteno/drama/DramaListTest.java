/*
 * Checks the flow from the player to the like and collect lists. A new user likes and collects
 * drama 1003; the collect list shows its title, and tapping the liked row yields an Intent.
 * Opening that Intent in a fresh player shows episode 1 with the like already on. The second test
 * plays 1001 and then 1002, waiting for a history row after each close. It then checks that the
 * history lists them latest first and that the back button finishes both record screens.
 */
package com.pelteno.drama;

import static com.pelteno.drama.Drama.icon;
import static com.pelteno.drama.Drama.player;
import static com.pelteno.drama.Drama.row;
import static com.pelteno.drama.Drama.rows;
import static com.pelteno.drama.Drama.texts;
import static com.pelteno.drama.Drama.widget;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.pelteno.Host;
import com.pelteno.R;
import com.pelteno.ui.activity.CSJDramaActivity;
import com.pelteno.ui.mine.CollectActivity;
import com.pelteno.ui.mine.LikeActivity;
import com.pelteno.ui.mine.activity.BrowseRecordActivity;
import com.pelteno.ui.mine.activity.MemberRecordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The like and collect lists lead back to the player; the watch history; the record screens. */
@RunWith(RobolectricTestRunner.class)
public class DramaListTest {
    @Test
    public void likedAndCollectedDramaShowInTheListsAndReopenThePlayer() {
        Host.login("wx-drama-lists");
        CSJDramaActivity a = player(1003).get();
        widget(a);
        a.findViewById(R.id.img_like).performClick();
        // Awaited, not asserted, because the icon is not checked until it has changed after the
        // click.
        Host.await(() -> icon(a.findViewById(R.id.img_like)) == R.mipmap.like_true);
        a.findViewById(R.id.img_collect).performClick();
        Host.await(() -> icon(a.findViewById(R.id.img_collect)) == R.mipmap.collect_true);

        CollectActivity collects = Robolectric.buildActivity(CollectActivity.class).setup().get();
        RecyclerView collected = collects.findViewById(R.id.recycler_view);
        // Exactly one row, since this user has collected only this drama.
        Host.await(() -> collected.getAdapter().getItemCount() == 1);
        assertTrue(texts(row(collected, 0)).contains("重返十八岁"));

        LikeActivity likes = Robolectric.buildActivity(LikeActivity.class).setup().get();
        RecyclerView liked = likes.findViewById(R.id.recycler_view);
        Host.await(() -> liked.getAdapter().getItemCount() == 1);
        row(liked, 0).performClick();
        // The shadow records the Intent instead of launching it, so the test can inspect the
        // extras and then start the player itself.
        Intent open = shadowOf(likes).getNextStartedActivity();
        assertEquals("1", open.getStringExtra("type"));

        // The player is opened from the like list's own extras, not from player(), so this tests
        // what that list sends.
        CSJDramaActivity again = Robolectric.buildActivity(CSJDramaActivity.class, open).setup().get();
        // The first flattened line of the widget is the drama title with its episode.
        assertEquals("重返十八岁 第1集", texts(widget(again).getView()).split("\n")[0]);
        Host.await(() -> icon(again.findViewById(R.id.img_like)) == R.mipmap.like_true);
    }

    @Test
    public void watchedDramasAreInTheHistoryLatestFirstAndRecordScreensGoBack() {
        int me = Host.login("wx-drama-history").getId();
        for (long drama : new long[] {1001, 1002}) {
            // The two dramas are played in order, and each closes before the next opens.
            ActivityController<CSJDramaActivity> c = player(drama);
            widget(c.get());
            c.pause().stop().destroy();
            // Waits for 1 row after 1001 and 2 after 1002, so the second record is written
            // strictly after the first.
            Host.await(() -> rows("video_looks", me).size() == (drama == 1001 ? 1 : 2));
        }
        BrowseRecordActivity history = Robolectric.buildActivity(BrowseRecordActivity.class).setup().get();
        RecyclerView watched = history.findViewById(R.id.recycler_view);
        Host.await(() -> watched.getAdapter().getItemCount() == 2);
        // Row 0 is the later drama, 1002; row 1 is 1001.
        assertEquals("总裁的替身", texts(row(watched, 0)));
        assertEquals("逆袭人生", texts(row(watched, 1)));
        // Both record screens are checked the same way: a back tap must finish the activity.
        for (android.app.Activity a : java.util.List.of(history, Robolectric.buildActivity(MemberRecordActivity.class).setup().get())) {
            a.findViewById(R.id.img_back).performClick();
            assertTrue(a.isFinishing());
        }
    }
}
