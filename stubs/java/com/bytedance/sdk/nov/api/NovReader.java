/* Stand-in for the ByteDance Pangrowth novel SDK (not available here): the reader, a full-screen Dialog on the
   resumed activity. Each chapter has PAGES text pages of LINES lines. HOST: next() (or the "下一页" button)
   turns the page. Before a chapter's page is shown, INovLockerInterceptor (and onChapterSelected's answer) is
   asked; a locked chapter shows a lock page and starts the unlock flow (onUnlockStart, onShowCustomAd); a
   rewarded CustomAdCallback unlocks it (onUnlockEnd(true, ...)) and shows it; tapping the lock page retries.
   After every getPageInterval() text pages the middle-page view is shown; line views go into each text page;
   the banner view sits at the bottom. */
package com.bytedance.sdk.nov.api;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.nov.api.iface.INovLockerInterceptor;
import com.bytedance.sdk.nov.api.iface.INovMiddleLineAdProvider;
import com.bytedance.sdk.nov.api.iface.INovMiddlePageAdProvider;
import com.bytedance.sdk.nov.api.iface.INovReaderListener;
import com.bytedance.sdk.nov.api.iface.INovUnlockListener;
import com.bytedance.sdk.nov.api.model.NovPage;
import com.bytedance.sdk.nov.api.model.NovStory;
import com.bytedance.sdk.nov.api.params.NovReaderConfig;
import com.bytedance.sdk.nov.api.params.NovWidgetReaderParams;
import com.bytedance.sdk.nov.api.widget.AbsNovBannerView;
import com.bytedance.sdk.nov.api.widget.AbsNovLineView;
import com.bytedance.sdk.nov.api.widget.AbsNovPageView;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;

public class NovReader extends Dialog {
    public static final int PAGES = 2, LINES = 8, THEME = 0;
    private final Activity activity;
    private final NovStory story;
    private final NovReaderConfig config;
    private final INovReaderListener listener;
    private final FrameLayout content;
    private final Set<String> unlocked = new HashSet<>();
    private int chapter = 1, page, sinceAd, flow;
    private boolean chapterLocked, locked, adShown;

    NovReader(Activity activity, NovWidgetReaderParams params) {
        super(activity, android.R.style.Theme_Material_Light_NoActionBar_Fullscreen);
        this.activity = activity;
        story = params.story;
        config = params.config;
        listener = config.readerListener;
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        content = new FrameLayout(activity);
        root.addView(content, new LinearLayout.LayoutParams(-1, 0, 1));
        Button next = new Button(activity);
        next.setText("下一页");
        next.setOnClickListener(v -> next());
        root.addView(next);
        if (config.bannerAdProvider != null) {
            AbsNovBannerView banner = config.bannerAdProvider.getView();
            banner.updateByTheme(THEME);
            root.addView(banner, new LinearLayout.LayoutParams(-1, banner.getRealMeasureHeight()));
        }
        setContentView(root);
        setOnDismissListener(d -> { flow++; if (listener != null) listener.onExit(map(null)); });
    }

    void open() {
        show();
        if (listener != null) listener.onEnter(map(null));
        render();
    }

    @Override public void onBackPressed() {
        if (listener != null && listener.isDelegateBackPressed()) listener.onBackPressed(activity, story, this::dismiss);
        else dismiss();
    }

    /** Turns the page; does nothing on a locked chapter; at the end of the book reports onBookEnd. */
    public void next() {
        if (locked) return;
        INovMiddlePageAdProvider pageAd = config.middlePageAdProvider;
        if (!adShown && pageAd != null && ++sinceAd >= pageAd.getPageInterval()) {
            sinceAd = 0;
            adShown = true;
            AbsNovPageView v = pageAd.getView();
            v.updateByTheme(THEME);
            content.removeAllViews();
            content.addView(v);
            return;
        }
        adShown = false;
        if (page + 1 < PAGES) {
            page++;
        } else if (chapter < story.chapterCount) {
            chapter++;
            page = 0;
        } else {
            if (listener != null) listener.onBookEnd(map(null));
            return;
        }
        render();
    }

    private void render() {
        NovPage p = new NovPage(String.valueOf(chapter), page);
        if (page == 0 && listener != null) {
            Pair<Boolean, String> r = listener.onChapterSelected(map(p));
            chapterLocked = r != null && Boolean.TRUE.equals(r.getFirst());
        }
        INovLockerInterceptor interceptor = config.lockerInterceptor;
        locked = !unlocked.contains(p.chapterId) && (chapterLocked || interceptor != null && interceptor.onInterceptPage(p));
        content.removeAllViews();
        if (locked) {
            TextView lock = text("第" + chapter + "章未解锁，点击解锁");
            lock.setGravity(Gravity.CENTER);
            lock.setOnClickListener(v -> unlock(p));
            content.addView(lock, new FrameLayout.LayoutParams(-1, -1));
            unlock(p);
            return;
        }
        LinearLayout lines = new LinearLayout(getContext());
        lines.setOrientation(LinearLayout.VERTICAL);
        INovMiddleLineAdProvider lineAd = config.middleLineAdProvider;
        int start = lineAd == null ? -1 : lineAd.getStartLineNumber();
        Integer every = lineAd == null ? null : lineAd.getInsertInterval(LINES);
        for (int i = 0; i < LINES; i++) {
            if (lineAd != null && i >= start && (i == start || every != null && every > 0 && (i - start) % every == 0)) {
                AbsNovLineView v = lineAd.getView();
                v.updateByTheme(THEME);
                lines.addView(v, new LinearLayout.LayoutParams(-1, v.getRealMeasureHeight()));
            }
            // Each line is a generated label of the title, chapter, page and line number, where
            // the real reader shows the story's own text.
            lines.addView(text(story.title + " 第" + chapter + "章 第" + (page + 1) + "页 第" + (i + 1) + "行"));
        }
        content.addView(lines);
        if (listener != null) listener.onPageSelected(map(p));
    }

    private void unlock(NovPage p) {
        INovUnlockListener u = config.unlockListener;
        if (u == null) return;
        int id = ++flow;
        u.onUnlockStart(story, p);
        u.onShowCustomAd(new INovUnlockListener.CustomAdCallback() {
            @Override public void onRewardVerify(boolean rewarded) {
                if (id != flow) return;
                flow++;
                if (rewarded) unlocked.add(p.chapterId);
                u.onUnlockEnd(rewarded, rewarded ? null : INovUnlockListener.UnlockErrorStatus.REWARD_NOT_VERIFIED, story, p);
                if (rewarded) render();
            }

            @Override public void onError() {
                if (id != flow) return;
                flow++;
                u.onUnlockEnd(false, INovUnlockListener.UnlockErrorStatus.AD_ERROR, story, p);
            }
        });
    }

    private TextView text(String s) {
        TextView t = new TextView(getContext());
        t.setText(s);
        return t;
    }

    private Map<String, Object> map(NovPage p) {
        Map<String, Object> m = new HashMap<>();
        m.put("storyId", story.id);
        m.put("title", story.title);
        if (p != null) {
            m.put("chapterId", p.chapterId);
            m.put("pageIndex", p.pageIndex);
        }
        return m;
    }
}
