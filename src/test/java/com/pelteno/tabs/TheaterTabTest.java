/*
 * Checks the theater tab under Robolectric: the search box follows the selected sub-tab, free
 * dramas filter by category and open the player, and novels open a reader dialog whose chapters
 * lock after the free ones. The novel test changes read_max_nums in the backend's seed config.
 * That config object is what the /api/pno/config route returns, so the app's next config request
 * sees the change. The test restores the value and NovelUtils' add-chapter count afterwards. views
 * and text flatten a dialog's view tree so the reader's visible text can be searched.
 */
package com.pelteno.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bytedance.sdk.nov.api.NovReader;
import com.pelteno.Host;
import com.pelteno.databinding.FragmentFreeDramaBinding;
import com.pelteno.databinding.FragmentNovelBinding;
import com.pelteno.databinding.FragmentTheaterBinding;
import com.pelteno.ui.activity.MainActivity;
import com.pelteno.ui.fragment.TheaterFragment;
import com.pelteno.ui.theater.fragment.FreeDramaFragment;
import com.pelteno.ui.theater.fragment.NovelFragment;
import com.pelteno.ui.theater.novel.BannerAd;
import com.pelteno.ui.theater.novel.LineAd;
import com.pelteno.utils.NovelUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The theater tab, free dramas, novels and the reader's chapter lock. */
@RunWith(RobolectricTestRunner.class)
public class TheaterTabTest {
    @Before
    public void setUp() {
        Tabs.fresh();
    }

    /**
     * Depth first: the view itself comes before all its descendants at every level.
     */
    private static List<View> views(View v) {
        List<View> out = new ArrayList<>();
        out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(views(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    private static String text(Dialog d) {
        StringBuilder s = new StringBuilder();
        // Hidden text views are skipped, so only the reader's current page and prompts go into the
        // searched text, one per line.
        for (View v : views(d.getWindow().getDecorView())) if (v instanceof TextView && v.isShown()) s.append(((TextView) v).getText()).append('\n');
        return s.toString();
    }

    @Test
    public void searchFollowsTheSubTab() {
        FragmentTheaterBinding vb = FragmentTheaterBinding.bind(Tabs.tab(Tabs.main(), TheaterFragment.class).requireView());
        // The first sub-tab's search must pass type 0; -1 would mean the extra is missing.
        assertEquals(0, Tabs.tap(vb.llSearch).getIntExtra("type", -1));
        vb.tabLayout.getTabAt(1).view.performClick();
        // Half a second of looper time lets the tab switch run its timed work before the hint text
        // is read.
        Tabs.pass(Duration.ofMillis(500));
        assertEquals("小说搜索", vb.tvSearch.getText().toString());
        Intent search = Tabs.tap(vb.llSearch);
        assertEquals("SearchActivity", Tabs.name(search));
        assertEquals(1, search.getIntExtra("type", -1));
        vb.tabLayout.getTabAt(0).view.performClick();
        Tabs.pass(Duration.ofMillis(500));
        assertEquals("免费短剧搜索", vb.tvSearch.getText().toString());
    }

    @Test
    public void dramasByCategoryOpenThePlayer() {
        FragmentFreeDramaBinding vb = FragmentFreeDramaBinding.bind(Tabs.tab(Tabs.main(), FreeDramaFragment.class).requireView());
        // Three categories and three dramas in the first one are what the seed data should give.
        Host.await(() -> vb.rgSort.getChildCount() == 3 && StoreTabTest.count(vb.rvDrama) == 3);
        assertEquals("都市", ((RadioButton) vb.rgSort.getChildAt(0)).getText().toString());
        vb.rgSort.getChildAt(1).performClick();
        Host.await(() -> StoreTabTest.count(vb.rvDrama) == 2);
        Tabs.pass(Duration.ofMillis(100));
        Intent play = Tabs.tap(vb.rvDrama.getChildAt(0));
        assertEquals("CSJDramaActivity", Tabs.name(play));
        // The player gets the whole drama as a JSON string; its id must equal the separate dramaId
        // extra.
        JSONObject drama = JSONObject.parseObject(play.getStringExtra("dramaBean"));
        assertEquals(drama.getLongValue("id"), play.getLongExtra("dramaId", -1));
        // The chosen drama's type must be the label of the category clicked, which ties the list
        // to the filter.
        assertEquals(((RadioButton) vb.rgSort.getChildAt(1)).getText().toString(), drama.getString("type"));
    }

    @Test
    public void novelsByCategoryOpenTheReaderWithLockedChapters() {
        JSONObject config = Host.backend().seed.getJSONObject("config");
        String seeded = config.getString("read_max_nums");
        // Saved because NovelUtils is a singleton that keeps the value past this test.
        int addChapter = NovelUtils.INSTANCE.getAddChapter();
        try {
            config.put("read_max_nums", "7");
            MainActivity main = Tabs.main();
            FragmentNovelBinding vb = FragmentNovelBinding.bind(Tabs.tab(main, NovelFragment.class).requireView());
            // The add-chapter count reaching 7 shows the changed config has reached NovelUtils
            // before the reader opens.
            Host.await(() -> vb.rgSort.getChildCount() == 4 && StoreTabTest.count(vb.rvDrama) == 6
                    && NovelUtils.INSTANCE.getAddChapter() == 7);
            assertEquals("精选", ((RadioButton) vb.rgSort.getChildAt(0)).getText().toString());
            vb.rgSort.getChildAt(2).performClick();
            Host.await(() -> StoreTabTest.count(vb.rvDrama) == 2);

            Tabs.pass(Duration.ofMillis(100));
            vb.rvDrama.getChildAt(0).performClick();
            Dialog reader = ShadowDialog.getLatestDialog();
            assertTrue(reader instanceof NovReader);
            List<View> views = views(reader.getWindow().getDecorView());
            // Both the banner and the in-text ad views must be somewhere in the reader's view
            // tree.
            assertTrue(views.stream().anyMatch(v -> v instanceof BannerAd) && views.stream().anyMatch(v -> v instanceof LineAd));
            int free = NovelUtils.INSTANCE.getFreeChapter();
            boolean readFree = false;
            // Pages forward until chapter free+1 shows its lock, but at most 3*free+3 pages; with
            // two free chapters that is nine, so a lock that never comes fails instead of looping.
            for (int i = 0; i < 3 * free + 3 && !text(reader).contains("第" + (free + 1) + "章未解锁"); i++) {
                // Records whether page 2 of the last free chapter was passed, which shows the free
                // chapters could be read past their first page.
                readFree |= text(reader).contains("第" + free + "章 第2页");
                ((NovReader) reader).next();
            }
            assertTrue(readFree && text(reader).contains("第" + (free + 1) + "章未解锁，点击解锁"));
        } finally {
            // The finally block restores both values even on failure, since the seed object and
            // the singleton outlive the test.
            config.put("read_max_nums", seeded);
            NovelUtils.INSTANCE.setAddChapter(addChapter);
        }
    }
}
