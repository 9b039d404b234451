/*
 * Drives the player's side buttons, unlocking, and watch reporting against the backend. unlock
 * taps the dialog and idles the main looper so the reward ad and its callbacks run. walkTo
 * advances the widget with next(). The tests check where an unlock dialog appears, where playback
 * is held, and which ad, order, history and coin rows appear for the user. The last test holds the
 * backend's monitor so the player is tapped and paused before any reply arrives.
 */
package com.pelteno.drama;

import static com.pelteno.drama.Drama.icon;
import static com.pelteno.drama.Drama.player;
import static com.pelteno.drama.Drama.rows;
import static com.pelteno.drama.Drama.widget;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.bytedance.sdk.djx.DJXDramaDetailFragment;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.pelteno.Host;
import com.pelteno.R;
import com.pelteno.bean.UserInfoBean;
import com.pelteno.ui.activity.CSJDramaActivity;
import com.pelteno.ui.mine.activity.InviteActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The drama player's like, collect and share, episode unlock and watch time. */
@RunWith(RobolectricTestRunner.class)
public class DramaPlayerTest {
    @Before
    public void setUp() {
        Host.backend();
        // Reset before each test because one test sets it to false to make the ad end unwatched.
        TTRewardVideoAd.userWatchesToEnd = true;
    }

    @Test
    public void likeAndCollectToggleAndShareOpensInvite() {
        Host.login("wx-drama-like");
        CSJDramaActivity a = player(1002).get();
        widget(a);
        // Like is toggled on and back off; collect is turned on once.
        View like = a.findViewById(R.id.img_like), collect = a.findViewById(R.id.img_collect);
        like.performClick();
        Host.await(() -> icon(like) == R.mipmap.like_true);
        like.performClick();
        Host.await(() -> icon(like) == R.mipmap.like_false);
        collect.performClick();
        Host.await(() -> icon(collect) == R.mipmap.collect_true);
        a.findViewById(R.id.img_share).performClick();
        // Share opens InviteActivity, read from the recorded Intent rather than from a launch.
        assertEquals(InviteActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    /** Taps the unlock dialog as the user does (the whole dialog is the button) and lets the ad play. */
    private static void unlock(Dialog dialog) {
        ((View) dialog.findViewById(R.id.tv_unlock).getParent()).performClick();
        // Runs the work posted by the tap: the dialog's handler, the ad, and the reward callback.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The target must be reachable without an unlock; if next() stops advancing, this loop never
     * ends.
     */
    private static void walkTo(DJXDramaDetailFragment w, int episode) {
        while (w.getCurrentDramaIndex() < episode) w.next();
    }

    @Test
    public void verifiedRewardUnlocksAndPlaysTheNextEpisode() {
        UserInfoBean.DataBean me = Host.login("wx-drama-unlock");
        CSJDramaActivity a = player(1001).get();
        DJXDramaDetailFragment w = widget(a);
        // Ends on episode 5, the last free one, so the following next() raises the unlock dialog.
        walkTo(w, 5);
        w.next();
        unlock(ShadowDialog.getLatestDialog());
        assertEquals(6, w.getCurrentDramaIndex());
        // An unlock should write exactly one ad log and one ad order; mid is the unlocked episode,
        // 6.
        Host.await(() -> rows("ad_logs", me.getId()).size() == 1 && rows("ad_orders", me.getId()).size() == 1);
        assertEquals(6, rows("ad_logs", me.getId()).get(0).getIntValue("mid"));
        assertEquals("coin_look_video", rows("ad_orders", me.getId()).get(0).getString("source"));
    }

    @Test
    public void unlockRuleFreeSetThenLockSetAndAClosedAdFails() {
        Host.login("wx-drama-rule");
        CSJDramaActivity a = player(1001).get();
        DJXDramaDetailFragment w = widget(a);
        walkTo(w, 5); // free set: the server's free_episodes, 5
        // No dialog is shown while walking through the free episodes.
        assertNull(ShadowDialog.getLatestDialog());
        w.next();
        // The next() past episode 5 is held at 5 until the unlock.
        assertEquals(5, w.getCurrentDramaIndex());
        unlock(ShadowDialog.getLatestDialog());
        walkTo(w, 14); // lock set: config ad_nums, 9 episodes from 6
        // Episodes 6 through 14, nine in all, play without a new dialog.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        w.next();
        // Leaving 14 raises a second dialog.
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        TTRewardVideoAd.userWatchesToEnd = false;
        unlock(ShadowDialog.getLatestDialog());
        // An ad closed before its end shows the failure toast and keeps playback at 14.
        assertEquals("解锁失败", Host.toast());
        assertEquals(14, w.getCurrentDramaIndex());
    }

    @Test
    public void leavingThePlayerReportsTheSecondsWatched() {
        UserInfoBean.DataBean me = Host.login("wx-drama-watch");
        JSONObject user = Host.backend().find("users", u -> u.getIntValue("id") == me.getId());
        // About 20 s in one opening of the player, then 70 s in another: 3 coins at the seed's 1 per 30 s.
        for (int seconds : new int[] {20, 70}) {
            // Each round opens a fresh player on the same drama 2001.
            ActivityController<CSJDramaActivity> c = player(2001);
            DJXDramaDetailFragment w = widget(c.get());
            w.next();
            // Advances the looper clock by the given seconds so playback time passes without real
            // waiting.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
            // Pausing makes the player report; the await checks the total reaches at least this
            // round's figure.
            c.pause();
            // the seconds and the episode left at are stored
            Host.await(() -> user.getLongValue("watch_sec") >= seconds && rows("video_looks", me.getId()).size() == 1
                    && rows("video_looks", me.getId()).get(0).getIntValue("mid") == w.getCurrentDramaIndex());
        }
        Host.await(() -> !rows("coin_log", me.getId()).isEmpty());
        // The coins are summed over every coin_log row, so the check holds whether the award came
        // as one row or several.
        assertEquals(3, rows("coin_log", me.getId()).stream().mapToInt(l -> l.getIntValue("coin")).sum());

        // Left before the server's first reply (the backend held meanwhile): taps and pause wait for the widget.
        ActivityController<CSJDramaActivity> early;
        // While this monitor is held, the backend cannot answer, so the clicks and pause below
        // land before the widget exists.
        synchronized (Host.backend()) {
            early = player(2002);
            early.get().findViewById(R.id.img_like).performClick();
            early.get().findViewById(R.id.img_collect).performClick();
            early.pause();
        }
        // Passes if the held actions cause no crash and the widget still comes up once the reply
        // arrives.
        widget(early.resume().get()); // back again, the reply has come
    }
}
