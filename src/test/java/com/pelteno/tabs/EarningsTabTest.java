/*
 * Tests the earnings tab of MainActivity, meaning its tasks, the weekly sign-in row and the water
 * ticket cooldown, each time with a new WeChat user. earnings logs in, selects tab 2 and binds the
 * fragment's view. It taps task 1 while holding the backend's lock, then waits for the task 3 text
 * and a balance of 0 and calls Tabs.settle. Tabs.pass moves time forward, so the cooldown is
 * checked without real waiting. setUp calls Tabs.fresh before each test.
 */
package com.pelteno.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.pelteno.Host;
import com.pelteno.databinding.FragmentEarningsBinding;
import com.pelteno.ui.activity.MainActivity;
import com.pelteno.ui.fragment.EarningsFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.time.LocalDate;

/** The earnings tab; its rules: task state, the sign day, the water ticket's cooldown. */
@RunWith(RobolectricTestRunner.class)
public class EarningsTabTest {
    @Before
    public void setUp() {
        Tabs.fresh();
    }

    private static FragmentEarningsBinding earnings(String wechatUser) {
        Host.login(wechatUser);
        FragmentEarningsBinding vb;
        synchronized (Host.backend()) { // a task tapped before the coin config has come claims nothing
            MainActivity main = Tabs.main();
            main.selectTab(2);
            vb = FragmentEarningsBinding.bind(Tabs.tab(main, EarningsFragment.class).requireView());
            vb.tvTask1.performClick();
        }
        // A coin balance still at 0 shows that the early tap claimed nothing.
        Host.await(() -> vb.tvTask3Content.length() > 0 && vb.tvCoin.getText().toString().equals("0"));
        Tabs.settle();
        return vb;
    }

    private static String text(TextView v) {
        return v.getText().toString();
    }

    @Test
    public void tasksPayCoinsOnceAndLinksOpenTheirScreens() {
        FragmentEarningsBinding vb = earnings("wx-s11");
        assertEquals("新人福利", text(vb.tvTask1Title));
        assertEquals("领水票", text(vb.tvTask1));
        assertEquals("水票最高可领取+50，每日0/5次", text(vb.tvTask3Content));
        // Task 3 is refused with the finish-first toast while task 1 is unclaimed.
        vb.tvTask3.performClick();
        assertEquals("请先完成任务", Host.toast());

        // Task 1 gives 100 coins, shown as 1.00 in money, so 100 coins make one unit.
        vb.tvTask1.performClick();
        Host.await(() -> text(vb.tvTask1).equals("已领取") && text(vb.tvCoin).equals("100"));
        assertEquals("领取成功", Host.toast());
        assertEquals("1.00", text(vb.tvCoinMoney));

        // tvWechat opens CashActivity, and the coin detail link passes the balance and its money
        // value as string extras.
        assertEquals("CashActivity", Tabs.opens(vb.tvWechat));
        Intent tickets = Tabs.tap(vb.tvCoinDetail);
        assertEquals("100", tickets.getStringExtra("coin"));
        assertEquals("1.00", tickets.getStringExtra("coinMoney"));
    }

    @Test
    public void signingIsForTodaysTileOnlyAndOnce() {
        FragmentEarningsBinding vb = earnings("wx-sign");
        // getValue gives 1 for Monday up to 7 for Sunday, so today runs from 0 to 6 and indexes
        // the tiles. The sign_days ids run from 1 to 7, which is why the row is looked up by today
        // + 1.
        int today = LocalDate.now().getDayOfWeek().getValue() - 1;
        String coin = Host.backend().find("sign_days", d -> d.getIntValue("id") == today + 1).getString("coin");
        LinearLayout[] tiles = {vb.llSign1, vb.llSign2, vb.llSign3, vb.llSign4, vb.llSign5, vb.llSign6, vb.llSign7};
        TextView[] days = {vb.tvSign1, vb.tvSign2, vb.tvSign3, vb.tvSign4, vb.tvSign5, vb.tvSign6, vb.tvSign7};
        assertEquals("签到", text(vb.tvTask2));
        // Tomorrow's tile, with Sunday wrapping around to Monday's tile, must do nothing, not even
        // show a toast.
        tiles[(today + 1) % 7].performClick();
        assertNull(Host.toast());

        tiles[today].performClick();
        Host.await(() -> text(days[today]).equals("已签到") && text(vb.tvTask2).equals("已签到") && text(vb.tvCoin).equals(coin));
        assertEquals("签到成功", Host.toast());
        // A second sign-in is refused with a toast and adds no coins.
        tiles[today].performClick();
        Host.await(() -> "今天已签到".equals(Host.toast()));
        assertEquals(coin, text(vb.tvCoin));
    }

    @Test
    public void waterTicketCoolsDownAndCountsDownInMinutesAndSeconds() {
        // The seed's config row is edited in place, and finally puts back 30 so that later tests
        // see the seeded value.
        JSONObject config = Host.backend().seed.getJSONObject("config");
        config.put("refresh_min", "90"); // a cooldown above an hour shows its whole minutes
        try {
            FragmentEarningsBinding vb = earnings("wx-ticket");
            assertEquals("后再收水票", text(vb.tvCollect));
            assertFalse(vb.llGet.isEnabled());
            // Moves time forward one minute at a time, for up to 100 minutes, which is enough for
            // a 90-minute cooldown to show the ready text.
            for (int i = 0; i < 100 && !text(vb.tvCollect).equals("立即领取"); i++) Tabs.pass(Duration.ofMinutes(1));
            assertEquals("10水票", text(vb.tvTicket));

            // A claim made while offline must leave the button enabled.
            Host.offline(vb.llGet::performClick); // a claim that fails starts no cooldown
            Tabs.settle();
            assertTrue(vb.llGet.isEnabled());
            vb.llGet.performClick();
            Host.await(() -> text(vb.tvCoin).equals("10"));
            assertEquals("领取成功", Host.toast());
            assertFalse(vb.llGet.isEnabled());
            Tabs.settle();
            // A fresh 90-minute cooldown reads 90:00, which is 5400 seconds. The lower bound of
            // 5398 allows for up to two seconds passing before the read.
            int left = seconds(text(vb.tvTicket));
            assertTrue(left >= 89 * 60 + 58 && left <= 90 * 60);
            // Whether 60 or 61 seconds show as passed depends on where the one-second ticks fall.
            Tabs.pass(Duration.ofSeconds(61));
            int passed = left - seconds(text(vb.tvTicket));
            assertTrue(passed == 60 || passed == 61);
            assertEquals("后再收水票", text(vb.tvCollect));
        } finally {
            config.put("refresh_min", "30");
        }
    }

    /**
     * Parses two-digit minutes and seconds, so "89:59" gives 89 * 60 + 59 = 5399. Any other shape,
     * including minutes above 99, fails the assert.
     */
    private static int seconds(String mmss) {
        assertTrue(mmss, mmss.matches("\\d\\d:\\d\\d"));
        return Integer.parseInt(mmss.substring(0, 2)) * 60 + Integer.parseInt(mmss.substring(3));
    }
}
