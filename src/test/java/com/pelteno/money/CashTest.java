/*
 * Tests the withdrawal screen: its amount options shown as list rows, WeChat binding, the balance
 * check and the withdrawal record screen. open starts CashActivity and stores its decor view and
 * option list in root and options, which the tests and background then read. It also waits until
 * the screen has loaded. Each test credits the user through MoneyApi.give on the backend row, taps
 * the screen, waits for toasts, and then checks the backend row or the record list.
 */
package com.pelteno.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import backend.MoneyApi;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.pelteno.Host;
import com.pelteno.R;
import com.pelteno.bean.UserInfoBean;
import com.pelteno.ui.mine.activity.CashActivity;
import com.pelteno.ui.mine.activity.TiXianDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The cash screen, its amount options and its withdrawal rules. */
@RunWith(RobolectricTestRunner.class)
public class CashTest {
    /**
     * root and options are only set by open, so every test and background must call open first.
     */
    private View root;
    private RecyclerView options;

    private CashActivity open(UserInfoBean.DataBean me) {
        CashActivity cash = Money.start(CashActivity.class, new Intent());
        root = cash.getWindow().getDecorView();
        options = root.findViewById(R.id.recycler_view);
        // Both header texts start empty, so waiting until both are filled means the screen's data
        // has arrived.
        Host.await(() -> !Money.text(root, R.id.tv_cash).isEmpty() && !Money.text(root, R.id.tv_txbz).isEmpty());
        // Waits until row index 3 is laid out, so at least four options exist before any test taps
        // one.
        Money.item(options, 3);
        return cash;
    }

    @Test
    public void withdrawsAChosenAmountWithinTheBalanceOnly() {
        UserInfoBean.DataBean me = Host.login("wx-m1-cash");
        MoneyApi.give(Money.b(), Money.row(me), "6", "邀请奖励");
        CashActivity cash = open(me);
        assertEquals("去绑定", Money.text(root, R.id.tv_to_bind));
        Money.bindWeChat(root, "wx-m1-bind");

        // With a balance of 6, option 2 is refused as over the balance. Option 1 is then accepted,
        // and the record below shows it was 5, so 6 − 5 leaves the 1.00 asserted after.
        Money.item(options, 2).performClick();
        Money.tap(root, R.id.tv_ti_xian);
        Money.awaitToast("余额不足");
        Money.item(options, 1).performClick();
        Money.tap(root, R.id.tv_ti_xian);
        Money.awaitToast("提现申请已提交，审核中");
        assertEquals("1.00", Money.row(me).getString("money"));

        // no amount offered (none configured): a tap sends nothing
        JSONArray configs = Money.b().table("tixian_configs");
        // A copy of the configured options is kept so the finally block can put them back. Without
        // that, the record check and any later test would run with no amounts offered.
        List<Object> seeded = new ArrayList<>(configs);
        // The table is cleared and refilled while holding the backend object's monitor.
        synchronized (Money.b()) {
            configs.clear();
        }
        try {
            View bare = Money.start(CashActivity.class, new Intent()).getWindow().getDecorView();
            // Waits for the bound state so the tap below happens after this screen has loaded.
            Host.await(() -> "已绑定".equals(Money.text(bare, R.id.tv_to_bind)));
            Money.tap(bare, R.id.tv_ti_xian);
        } finally {
            synchronized (Money.b()) {
                configs.addAll(seeded);
            }
        }

        Money.tap(root, R.id.tv_detail);
        View records = Money.next(cash, TiXianDetailActivity.class).getWindow().getDecorView();
        View first = Money.item(records.findViewById(R.id.recycler_view), 0);
        assertEquals("提现5元", Money.text(first, R.id.tv_name));
        assertEquals("审核中", Money.text(first, R.id.tv_value));
        // Exactly one record shows that neither the refused tap nor the tap on the screen without
        // options created a withdrawal.
        assertEquals(1, ((RecyclerView) records.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void theTappedOptionIsTheOnlyOneHighlighted() {
        open(Host.login("wx-m1-options"));
        // The first option is highlighted before any tap.
        assertEquals(R.drawable.shape_cash_true, background(0));
        Money.item(options, 3).performClick();
        Host.await(() -> background(3) == R.drawable.shape_cash_true);
        // Indices 0 to 2 must all have lost the highlight once option 3 is chosen.
        for (int i = 0; i < 3; i++) assertEquals(R.drawable.shape_cash_false, background(i));
    }

    private int background(int i) {
        // Robolectric's getCreatedFromResId gives the resource id a drawable was inflated from, so
        // a background compares directly with R.drawable ids.
        return shadowOf(Money.item(options, i).findViewById(R.id.rl_content).getBackground()).getCreatedFromResId();
    }

    @Test
    public void withoutWeChatBoundNoWithdrawalIsSent() {
        UserInfoBean.DataBean me = Host.login("wx-m1-unbound");
        MoneyApi.give(Money.b(), Money.row(me), "50", "邀请奖励");
        open(me);
        Money.tap(root, R.id.tv_ti_xian);
        Money.awaitToast("请先绑定微信");
        // No withdrawal row for this user and an unchanged 50.00 balance together show that the
        // refusal happened before anything was sent.
        assertTrue(Money.b().all("tixian", t -> t.getIntValue("user_id") == me.getId()).isEmpty());
        JSONObject user = Money.row(me);
        assertEquals("50.00", user.getString("money"));
    }
}
