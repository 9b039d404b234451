/*
 * Drives the submit order, order list and order details screens under Robolectric against the
 * backend from Host, and checks both what the screens show and the backend rows they change. Each
 * test logs in a new user through Shop.user, which also sets that user's coins. It then creates or
 * pays orders either through the screens or through Shop.call and StoreApi.markPaid. The helpers
 * find the user's order row, the list page for one status, that page's RecyclerView, and a started
 * details screen. The tests rely on rows from find being the backend's own objects, so status and
 * coin changes are read straight off them, and order_status can be set on them directly.
 */
package com.pelteno.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.pelteno.Host;
import com.pelteno.R;
import com.pelteno.ui.mine.activity.OrderActivity;
import com.pelteno.ui.mine.activity.OrderDetailsActivity;
import com.pelteno.ui.mine.fragment.OrderListFragment;
import com.pelteno.ui.mine.fragment.OrderUpdateStatusEvent;
import com.pelteno.ui.store.activity.GoodsDetailsActivity;
import com.pelteno.ui.store.activity.SubmitOrderActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.yunshuicang.wxapi.WXPayEntryActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

import backend.Backend;
import backend.StoreApi;

/** O3 submit order (coin-only paid, with money left unpaid after WeChat's cancel), O6 orders, O7 details. */
@RunWith(RobolectricTestRunner.class)
public class OrderScreensTest {
    /**
     * The same backend the screens talk to, used here to look up rows and to mark orders paid
     * outside the app.
     */
    private final Backend backend = Host.backend();

    /**
     * Takes the first order whose user_id matches the user's id; test 2 polls it for non-null, so
     * it is null until an order exists. Tests that call it create only one order for their user.
     */
    private JSONObject orderOf(JSONObject user) {
        return backend.find("orders", o -> o.getIntValue("user_id") == user.getIntValue("id"));
    }

    /**
     * Searches only the fragments currently attached and fails the test instead of returning null.
     * The tests below imply the pages: status 0 lists both orders of a user, 1 the unpaid one, 2
     * the paid one, and 3 none.
     */
    private OrderListFragment page(OrderActivity a, int status) {
        for (Object f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderListFragment && ((OrderListFragment) f).getOrderType() == status) return (OrderListFragment) f;
        }
        throw new AssertionError("no page " + status);
    }

    /**
     * requireView throws if the page has no view yet, so call it only once the order screen is set
     * up.
     */
    private static View list(OrderListFragment f) {
        return f.requireView().findViewById(R.id.rv_order);
    }

    /**
     * Opens details the way a list row does, with the order's id as the int extra "id", which test
     * 3 checks on the intent a row starts.
     */
    private OrderDetailsActivity details(JSONObject order) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class).putExtra("id", order.getIntValue("id"));
        return Robolectric.buildActivity(OrderDetailsActivity.class, intent).setup().get();
    }

    @Test
    public void buyingACoinOnlyGoodsPaysItAndTheOrderShowsUnderToVerify() {
        // Goods 3 costs 30 coins and no money, so 100 coins become 70 once it is paid.
        JSONObject me = Shop.user("wx-store-buy", "100");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailsActivity.class).putExtra("goodsId", 3);
        GoodsDetailsActivity goods = Robolectric.buildActivity(GoodsDetailsActivity.class, intent).setup().get();
        // Waits for the title first, because a buy tap before the details arrive starts nothing.
        Host.await(() -> Shop.text(goods, R.id.tv_title).equals("矿泉水 550ml×24"));
        goods.findViewById(R.id.tv_buy).performClick();

        // Builds the submit screen from the intent the buy tap started, so it gets the same
        // goodsBean extra.
        SubmitOrderActivity submit = Robolectric.buildActivity(SubmitOrderActivity.class, Shop.started()).setup().get();
        Host.await(() -> Shop.text(submit, R.id.tv_coin).equals("共100张水票"));
        submit.findViewById(R.id.tv_submit).performClick();
        // A coin-only order is paid without WeChat, so the submit screen closes by itself.
        Host.await(submit::isFinishing);
        assertEquals("支付成功", Host.toast());
        assertEquals(2, orderOf(me).getIntValue("order_status"));
        assertEquals("70", me.getString("coin"));

        OrderActivity orders = Robolectric.buildActivity(OrderActivity.class).setup().get();
        View toVerify = list(page(orders, 2));
        Host.await(() -> Shop.count(toVerify) == 1);
        assertEquals("待核销", ((TextView) Shop.row(toVerify, 0).findViewById(R.id.tv_status)).getText().toString());
    }

    @Test
    public void anOrderWithMoneyStaysUnpaidAfterWeChatPayIsCancelled() {
        // Goods 1 needs money as well as coins, so submitting hands payment to WeChat instead of
        // paying at once.
        JSONObject me = Shop.user("wx-store-cancel", "100");
        // The goodsInfo reply's data string is passed as goodsBean, the extra that the goods
        // details screen sends.
        String goods = Shop.call("/api/pno/goodsInfo", Map.of("id", 1)).getString("data");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubmitOrderActivity.class).putExtra("goodsBean", goods);
        SubmitOrderActivity submit = Robolectric.buildActivity(SubmitOrderActivity.class, intent).setup().get();
        submit.findViewById(R.id.tv_submit).performClick();
        Host.await(() -> orderOf(me) != null);

        // Feeds a user-cancel result to the WeChat pay entry screen. The submit screen must stay
        // open, the order stays at 1, and coins stay at 100, because coins are taken only when
        // payment completes.
        PayResp cancel = new PayResp();
        cancel.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(cancel);
        assertFalse(submit.isFinishing());
        assertEquals(1, orderOf(me).getIntValue("order_status"));
        assertEquals("100", me.getString("coin"));

        OrderDetailsActivity a = details(orderOf(me));
        Host.await(() -> Shop.text(a, R.id.tv_status).equals("待支付"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_pay).getVisibility());
    }

    @Test
    public void ordersAreListedByStatusOpenTheirDetailsAndRefreshOnAStatusEvent() {
        // 200 coins leave room for the unpaid goods 1 order and the paid goods 3 order.
        Shop.user("wx-store-list", "200");
        JSONObject unpaid = Shop.order(1);
        JSONObject paid = Shop.order(3);
        // payBase with source 1 pays a coin-only order at once, so this order moves to status 2.
        Shop.call("/api/prv/payBase", Map.of("order_sn", paid.getString("order_sn"), "source", 1));

        ActivityController<OrderActivity> screen = Robolectric.buildActivity(OrderActivity.class).setup();
        OrderActivity a = screen.get();
        // The pages load independently, so all three counts are awaited together.
        Host.await(() -> Shop.count(list(page(a, 0))) == 2 && Shop.count(list(page(a, 1))) == 1
                && Shop.count(list(page(a, 2))) == 1);
        assertEquals(0, Shop.count(list(page(a, 3))));

        // Row 0 of the unpaid page is the goods 1 order, so the intent must carry its id.
        Shop.row(list(page(a, 1)), 0).performClick();
        Intent opened = Shop.started();
        assertEquals(OrderDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(unpaid.getIntValue("id"), opened.getIntExtra("id", 0));

        // markPaid changes only the backend. The event for status 1 is what makes the unpaid page
        // reload and empty.
        StoreApi.markPaid(backend, unpaid.getString("order_sn"));
        EventBus.getDefault().post(new OrderUpdateStatusEvent(1));
        Host.await(() -> Shop.count(list(page(a, 1))) == 0);

        OrderActivity again = screen.recreate().get(); // recreated by the system, each page keeps its status
        // The paid page now holds both orders: 2 rows, and none left unpaid.
        Host.await(() -> Shop.count(list(page(again, 2))) == 2 && Shop.count(list(page(again, 1))) == 0);
    }

    @Test
    public void detailsPayACoinOnlyOrderAndShowItsVoucher() {
        Shop.user("wx-store-details", "100");
        JSONObject order = Shop.order(3);
        OrderDetailsActivity a = details(order);
        Host.await(() -> Shop.text(a, R.id.tv_status).equals("待支付"));

        // Goods 3 is coin-only, so paying from details goes straight to the verify state without
        // WeChat.
        a.findViewById(R.id.tv_pay).performClick();
        Host.await(() -> Shop.text(a, R.id.tv_status).equals("待核销"));
        // The voucher code has 8 digits and is shown after the "券号：" prefix.
        assertEquals("券号：" + order.getString("code"), Shop.text(a, R.id.tv_code));
        assertTrue(order.getString("code").matches("\\d{8}"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_verify).getVisibility());

        // Tapping the order number copies order_sn, not the id, to the clipboard.
        a.findViewById(R.id.tv_sn).performClick();
        ClipboardManager clipboard = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(order.getString("order_sn"), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void deletingAFinishedOrderRemovesItFromTheOrders() {
        Shop.user("wx-store-delete", "100");
        JSONObject order = Shop.order(3);
        StoreApi.markPaid(backend, order.getString("order_sn"));
        // No app action in these tests finishes an order, so status 3 is written into the row
        // directly.
        order.put("order_status", 3); // the shop verified the voucher
        OrderDetailsActivity a = details(order);
        Host.await(() -> Shop.text(a, R.id.tv_status).equals("已完成"));
        // A second details screen for another order checks that deleting from the first acts only
        // on its own order.
        JSONObject other = Shop.order(3); // another order's details open on top
        OrderDetailsActivity b = details(other);
        Host.await(() -> Shop.text(b, R.id.tv_status).equals("待支付"));

        a.findViewById(R.id.tv_del).performClick();
        // After deletion the screen shows the deleted status and hides tv_del, so the order can't
        // be deleted twice.
        Host.await(() -> Shop.text(a, R.id.tv_status).equals("已删除"));
        assertEquals(View.GONE, a.findViewById(R.id.tv_del).getVisibility());
        assertEquals(1, other.getIntValue("order_status"));
        // Only the other order is still listed under status 0, so the deleted one no longer
        // counts.
        assertEquals(1, Shop.call("/api/prv/orderList", Map.of("page", 1, "limit", 10, "order_status", 0))
                .getJSONObject("data").getIntValue("total"));
    }
}
