/*
 * Checks the recommend tab's watch-time red packet and the mine tab, logged in and logged out,
 * under Robolectric against the backend from Host.backend(). Tests log in a named user with
 * Host.login, prepare backend rows directly or through Host.call, then select tabs on MainActivity
 * and read the bound fragment views. The video test keeps the ActivityController so it can pause
 * and resume the screen. Backend tables are read to confirm the app's requests landed, for example
 * the ad_views rows.
 */
package com.pelteno.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.pelteno.Host;
import com.pelteno.R;
import com.pelteno.bean.UserInfoBean;
import com.pelteno.databinding.FragmentMineBinding;
import com.pelteno.databinding.FragmentVideoBinding;
import com.pelteno.ui.activity.MainActivity;
import com.pelteno.ui.fragment.MineFragment;
import com.pelteno.ui.fragment.VideoFragment;
import com.pelteno.utils.UserUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import backend.Backend;

/** The recommend tab's red packet and the mine tab. */
@RunWith(RobolectricTestRunner.class)
public class VideoMineTabTest {
    @Before
    public void setUp() {
        Tabs.fresh();
    }

    @Test
    public void watchedSecondsEarnARewardAdAndCoins() {
        UserInfoBean.DataBean me = Host.login("wx-s12");
        Backend b = Host.backend();
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = screen.get();
        // Tab index 3 is the recommend video tab here and 4 the mine tab; the tests switch between
        // them to make a tab ask the backend again.
        main.selectTab(3);
        FragmentVideoBinding vb = FragmentVideoBinding.bind(Tabs.tab(main, VideoFragment.class).requireView());
        Host.await(() -> vb.flVideo.getChildCount() > 0);
        assertEquals(View.VISIBLE, vb.flRed.getVisibility());
        Tabs.pass(Duration.ofSeconds(31));
        // Thirty-one seconds of looper time give a progress of 31, one unit per second watched.
        assertEquals(31, vb.progressBar.getProgress());

        vb.flRed.performClick();
        Host.await(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.findViewById(R.id.tv_money_top) != null));
        // Looks through every shown dialog, since the reward dialog is not necessarily the latest
        // one.
        TextView gold = ShadowDialog.getShownDialogs().stream().map(d -> (TextView) d.findViewById(R.id.tv_money_top))
                .filter(t -> t != null).findFirst().get();
        // The reward shown is read from the seed config's ad_coin.coin_look_video2, so changing
        // the seed needs no change here.
        String coin = b.seed.getJSONObject("config").getJSONObject("ad_coin").getString("coin_look_video2");
        assertEquals(coin + "水票", gold.getText().toString());
        assertEquals(0, vb.progressBar.getProgress());
        for (int i = 0; i < 3; i++) { // leaving and coming back is no time watched
            screen.pause().resume();
            // A zero-length pass still runs the work that the resume posted, so the progress check
            // below sees its effect.
            Tabs.pass(Duration.ZERO);
        }
        assertEquals(0, vb.progressBar.getProgress());
        // Exactly one ad view row for this user confirms the red packet was recorded once.
        Host.await(() -> b.all("ad_views", v -> v.getIntValue("user_id") == me.getId()).size() == 1);

        // today's video task done: the red packet goes
        for (int i = 1; i < 5; i++) {
            JSONObject view = new JSONObject();
            view.put("user_id", me.getId());
            view.put("day", LocalDate.now().toString());
            b.insert("ad_views", view);
        }
        main.selectTab(4);
        // Leaving and reselecting the tab makes it fetch the task state again, which hides the red
        // packet.
        main.selectTab(3);
        Host.await(() -> vb.flRed.getVisibility() == View.GONE);
    }

    @Test
    public void mineShowsTheUserAndEveryButtonOpensItsScreen() {
        UserInfoBean.DataBean me = Host.login("wx-s13");
        Backend b = Host.backend();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        for (String drama : new String[] {"1001", "1002"}) { // two dramas watched
            // Each drama id is first resolved to its video list id, then one watch of it is
            // recorded, so the history list should hold two entries.
            int vid = Host.call(me.getToken(), "/api/pno/videoListInfo", "id", drama, "type", "0", "csj", "").getJSONObject("data").getIntValue("id");
            Host.call(me.getToken(), "/api/prv/videoLookAdd", "vl_id", String.valueOf(vid), "vid", "1", "min", "0");
        }
        MainActivity main = Tabs.main();
        main.selectTab(4);
        FragmentMineBinding vb = FragmentMineBinding.bind(Tabs.tab(main, MineFragment.class).requireView());
        for (int i = 0; i < 2; i++) { // the user is asked for when the tab is made and when it shows
            // Waiting for both started screens means both user replies have arrived before the
            // fields are checked.
            Host.await(() -> "BindPhoneActivity".equals(Tabs.next()));
        }
        Host.await(() -> vb.recyclerView.getAdapter().getItemCount() == 2);
        assertEquals("0张", vb.tvCoin.getText().toString());
        assertEquals("V1", vb.tvVip.getText().toString());
        assertEquals(me.getNickname(), vb.tvName.getText().toString());
        assertEquals("ID: " + me.getInvite(), vb.tvId.getText().toString());
        assertEquals(View.GONE, vb.imgAttend.getVisibility());
        // The fk_log row is something the tab's visit writes in the backend; waiting for it and
        // for the notice text makes sure the loads have finished.
        Host.await(() -> b.find("fk_log", f -> f.getIntValue("user_id") == me.getId()) != null && vb.tvNotice1.length() > 0);
        assertEquals("公告详情", Tabs.tap(vb.tvNotice1).getStringExtra("title"));

        // A LinkedHashMap keeps the listed order, so taps run in this order and the first wrong
        // screen fails the test.
        Map<View, String> screens = new LinkedHashMap<>();
        screens.put(vb.topVip, "MemberCenterActivity");
        screens.put(vb.btnMember, "MemberCenterActivity");
        screens.put(vb.btnAttend, "InviteActivity");
        screens.put(vb.btnTicket, "TicketDetailsActivity");
        screens.put(vb.llCashNew, "CashActivity");
        screens.put(vb.btnOrders, "OrderActivity");
        screens.put(vb.btnMerchants, "MerchantEntryActivity");
        screens.put(vb.btnAbout, "AboutUsActivity");
        screens.put(vb.btnSettings, "SettingsActivity");
        screens.put(vb.rlTitle, "EditDataActivity");
        screens.put(vb.llCash, "CashDetailActivity");
        screens.put(vb.llTeam, "TeamActivity");
        screens.put(vb.llCashLog, "TiXianDetailActivity");
        screens.put(vb.tvLike, "LikeActivity");
        screens.put(vb.tvCollect, "CollectActivity");
        screens.put(vb.rlHistory, "BrowseRecordActivity");
        screens.forEach((view, screen) -> assertEquals(screen, Tabs.opens(view)));
        Tabs.opens(vb.btnScan);
        // Without a shop, the scan button shows a toast and starts no screen.
        assertEquals("您不是核销员", Host.toast());
        vb.btnSign.performClick();
        // The sign button switches the pager to page 2 instead of opening a screen.
        assertEquals(2, Tabs.pager(main).getCurrentItem());

        // Changes the stored user row directly; reselecting the tab makes the app read it again.
        b.find("users", u -> u.getIntValue("id") == me.getId()).put("shop_id", 1);
        main.selectTab(4);
        Host.await(() -> MineFragment.Companion.getData().getShop_id() == 1);
        assertEquals("ScanVerifyActivity", Tabs.opens(vb.btnScan));
        Tabs.opens(vb.btnMerchants);
        assertEquals("您已经绑定商家", Host.toast());
    }

    @Test
    public void mineLoggedOutAsksToLogIn() {
        UserUtils.INSTANCE.clear();
        MainActivity main;
        FragmentMineBinding vb;
        // Built and tapped while holding the backend object's lock.
        synchronized (Host.backend()) { // the notices have not come: a tap on the notice opens nothing
            main = Tabs.main();
            main.selectTab(4);
            vb = FragmentMineBinding.bind(Tabs.tab(main, MineFragment.class).requireView());
            assertNull(Tabs.tap(vb.tvNotice1));
        }
        // the notices show in turn, one a flip (flipped here: the host's window never shows as visible to the flipper)
        Host.await(() -> vb.tvNotice1.length() > 0);
        List<JSONObject> notices = Host.backend().all("notices", n -> true);
        for (int i = 0; i < 4; i++) {
            // i % 3 makes the fourth check expect the first title again, the flipper having
            // wrapped after three notices.
            assertEquals(notices.get(i % 3).getString("title"), ((TextView) vb.viewFlipper.getCurrentView()).getText().toString());
            vb.viewFlipper.showNext();
            // Each flip advances the looper three seconds so that timed work between flips runs.
            Tabs.pass(Duration.ofSeconds(3));
        }
        assertEquals("点击登录", vb.tvName.getText().toString());
        assertEquals(View.GONE, vb.flVip.getVisibility());
        // Logged out, the title and cash areas both lead to the login screen.
        assertEquals("LoginPwdActivity", Tabs.opens(vb.rlTitle));
        assertEquals("LoginPwdActivity", Tabs.opens(vb.llCash));
    }
}
