/*
 * Tests the screens that list money movements: the income and outgo log, the coin ticket log, the
 * withdrawal records and the shop withdrawal screen. withdrawn builds the shared starting state
 * through backend calls instead of screens: it credits 8, binds WeChat, and submits a withdrawal
 * of 5. A test therefore starts with 3 left and one pending record. Each test then opens its
 * screen with Money.start or Money.next and reads rows through Money.item, which waits until the
 * row is laid out.
 */
package com.pelteno.money;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import backend.MoneyApi;

import com.alibaba.fastjson.JSONObject;
import com.google.android.material.tabs.TabLayout;
import com.pelteno.Host;
import com.pelteno.R;
import com.pelteno.account.WeChatApp;
import com.pelteno.bean.UserInfoBean;
import com.pelteno.ui.fragment.MineFragment;
import com.pelteno.ui.mine.activity.CashDetailActivity;
import com.pelteno.ui.mine.activity.TiXianDetailActivity;
import com.pelteno.ui.mine.activity.TicketDetailsActivity;
import com.pelteno.ui.mine.activity.WithdrawCashActivity;
import com.pelteno.utils.UserUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The money log, the water-ticket log, the withdrawal records and the merchant withdrawal. */
@RunWith(RobolectricTestRunner.class)
public class RecordsTest {
    /** A user with 8.00 received who withdrew 5 of it (bound to WeChat on the cash screen before). */
    private UserInfoBean.DataBean withdrawn(String name) {
        UserInfoBean.DataBean me = Host.login(name);
        MoneyApi.give(Money.b(), Money.row(me), "8", "邀请奖励");
        // Binding must come before tixianAdd, since an unbound user's withdrawal is refused; the
        // user's name doubles as the WeChat code.
        Money.call(me.getToken(), "/api/prv/appAuthLogin", "code", name);
        // Withdraws 5.0 through option id 2, leaving 8 − 5 = 3 on the user.
        Money.call(me.getToken(), "/api/prv/tixianAdd", "id", "2", "money", "5.0", "source", "1");
        return me;
    }

    @Test
    public void moneyLogTabsShowWhatCameInAndWentOut() {
        UserInfoBean.DataBean me = withdrawn("wx-m2-log");
        // Fresh userInfo is stored in MineFragment's companion before the screen starts, because
        // the two header values are asserted right after start with no wait.
        MineFragment.Companion.setData(Money.call(me.getToken(), "/api/prv/userInfo")
                .getObject("data", UserInfoBean.DataBean.class));
        View root = Money.start(CashDetailActivity.class, new Intent()).getWindow().getDecorView();
        // tv_gold shows the 8.00 received and tv_cash the 5.00 withdrawn, not the 3.00 left.
        assertEquals("8.00", Money.text(root, R.id.tv_gold));
        assertEquals("5.00", Money.text(root, R.id.tv_cash));
        RecyclerView rows = root.findViewById(R.id.recycler_view);
        // The first tab lists incoming entries, so its top row is the 8.00 reward.
        Host.await(() -> "邀请奖励".equals(Money.text(Money.item(rows, 0), R.id.tv_name)));
        assertEquals("+8.00", Money.text(Money.item(rows, 0), R.id.tv_sum));
        TabLayout tabs = root.findViewById(R.id.tab_layout);
        // Selecting tab 1 reloads the list with outgoing entries, so the test waits for the row
        // name to change before reading the negative sum.
        tabs.getTabAt(1).select();
        Host.await(() -> "提现".equals(Money.text(Money.item(rows, 0), R.id.tv_name)));
        assertEquals("-5.00", Money.text(Money.item(rows, 0), R.id.tv_sum));
    }

    @Test
    public void ticketLogListsTheCoinsOfTheUser() {
        UserInfoBean.DataBean me = Host.login("wx-m3-tickets");
        // Registering the coin source credits the 100 coins that the log's first row shows.
        Money.call(me.getToken(), "/api/prv/coinAdd", "source", "coin_register");
        // A plain Activity starts the ticket screen so Money.next can pick up the intent it fired.
        Activity mine = Robolectric.buildActivity(Activity.class).setup().get();
        // The 100 passed here is what tv_coin displays, independent of the backend.
        TicketDetailsActivity.Companion.startActivity(mine, "100", "1.00");
        View root = Money.next(mine, TicketDetailsActivity.class).getWindow().getDecorView();
        assertEquals("100", Money.text(root, R.id.tv_coin));
        View first = Money.item(root.findViewById(R.id.recycler_view), 0);
        assertEquals("新人福利", Money.text(first, R.id.tv_name));
        assertEquals("+100", Money.text(first, R.id.tv_sum));
    }

    @Test
    public void approvedWithdrawalAsksWeChatToConfirmReceipt() {
        UserInfoBean.DataBean me = withdrawn("wx-m4-confirm");
        JSONObject record = Money.b().find("tixian", t -> t.getIntValue("user_id") == me.getId());
        // The record is set to status 2 with a package_info value directly on the backend, which
        // is the state in which its row asks for confirmation.
        record.put("status", 2);
        record.put("package_info", "affffddafdfafddffda==");
        View root = Money.start(TiXianDetailActivity.class, new Intent()).getWindow().getDecorView();
        View first = Money.item(root.findViewById(R.id.recycler_view), 0);
        Host.await(() -> "请确认".equals(Money.text(first, R.id.tv_value)));
        SmartRefreshLayout refresh = root.findViewById(R.id.smart_refresh);
        Host.loadMoreOffline(refresh); // a load-more that fails ends its spinner
        // The spinner must have ended before the row is tapped.
        Host.awaitInTime(() -> refresh.getState() == RefreshState.None);
        // WeChat is installed only now, so the tap is the first thing that queries it.
        WeChatApp.install();
        first.performClick();
        // String.valueOf turns a null query into "null", so the wait keeps polling instead of
        // throwing.
        Host.await(() -> String.valueOf(WeChatApp.query()).contains("requestMerchantTransfer"));
    }

    @Test
    public void merchantWithdrawsFromTheShopBalance() {
        UserInfoBean.DataBean me = Host.login("wx-m5-shop");
        JSONObject shop = new JSONObject();
        shop.put("name", "m5 店");
        shop.put("status", 1);
        shop.put("money", "30.00");
        // A new shop with 30.00 is inserted and linked to the user through shop_id, so this screen
        // draws on the shop balance.
        Money.row(me).put("shop_id", Money.b().insert("shops", shop).getIntValue("id"));
        WithdrawCashActivity screen = Money.start(WithdrawCashActivity.class, new Intent());
        View root = screen.getWindow().getDecorView();
        EditText sum = root.findViewById(R.id.et_sum);
        // Tapping before binding is refused before any amount is checked.
        Money.tap(root, R.id.tv_ti_xian);
        Money.awaitToast("请先绑定微信");
        Money.bindWeChat(root, "wx-m5-bind");
        // After binding, UserUtils records the WeChat authorisation as 1.
        assertEquals(1, UserUtils.INSTANCE.getAlipayAuth());

        Money.tap(root, R.id.tv_ti_xian);
        // The checks run in this order: an empty field, then "." which yields no amount above
        // zero, then 40, which is over the 30.00 balance.
        Money.awaitToast("请输入提现金额");
        sum.setText(".");
        Money.tap(root, R.id.tv_ti_xian);
        Money.awaitToast("提现金额须大于0");
        sum.setText("40");
        Money.tap(root, R.id.tv_ti_xian);
        Money.awaitToast("余额不足");
        // The balance must be on screen before tv_max is tapped, since that tap copies the shown
        // 30.00 into the field.
        Host.await(() -> "30.00".equals(Money.text(root, R.id.tv_money)));
        Money.tap(root, R.id.tv_max);
        assertEquals("30.00", sum.getText().toString());
        Money.tap(root, R.id.tv_ti_xian);
        Money.awaitToast("提现申请已提交，审核中");
        // The shop row drops by the full amount: 30.00 − 30.00 = 0.00.
        assertEquals("0.00", shop.getString("money"));

        Money.tap(root, R.id.tv_detail);
        View records = Money.next(screen, TiXianDetailActivity.class).getWindow().getDecorView();
        assertEquals("提现30元", Money.text(Money.item(records.findViewById(R.id.recycler_view), 0), R.id.tv_name));
    }
}
