/*
 * Calls the backend's order, payment and address endpoints directly as a new logged-in user
 * through Shop.call, and checks both the JSON replies and the live rows they change. No screen is
 * built. pay posts payBase with source 1 for goods orders, and listed reads the total of orderList
 * for one status. StoreApi.markPaid completes orders that need money, and it does so for goods
 * orders and level orders alike.
 */
package com.pelteno.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.pelteno.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import backend.Backend;
import backend.StoreApi;

/** The order and address rules of the backend replacement that the store screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class StoreApiTest {
    /**
     * Used to insert a level order and to complete payments that go through WeChat.
     */
    private final Backend backend = Host.backend();

    /**
     * Source 1 selects goods orders; the level order below is paid with source 2.
     */
    private static JSONObject pay(JSONObject order) {
        return Shop.call("/api/prv/payBase", Map.of("order_sn", order.getString("order_sn"), "source", 1));
    }

    /**
     * Reads only data.total from page 1 with a limit of 10. The tests here make at most two
     * orders, so one page covers them.
     */
    private static int listed(int status) {
        return Shop.call("/api/prv/orderList", Map.of("page", 1, "limit", 10, "order_status", status))
                .getJSONObject("data").getIntValue("total");
    }

    @Test
    public void coinsAreCheckedOnOrderingAndTakenWhenACoinOnlyOrderIsPaid() {
        JSONObject me = Shop.user("wx-rule-coins", "10");
        // 10 coins is below the 30 that goods 3 costs, so the order is refused.
        assertEquals("水票不足", Shop.call("/api/prv/orderAdd", Map.of("goods_id", 3, "is_self", 1)).getString("msg"));
        // With the same 10 coins, is_self 2 gets the address message, so the address check runs
        // before the coin check.
        assertEquals("请填写收货地址", Shop.call("/api/prv/orderAdd", Map.of("goods_id", 3, "is_self", 2)).getString("msg"));

        // Ordering only checks the balance: 50 stays 50 until payment. Paying then takes 30 (50 to
        // 20), sets status 2 and assigns an 8-digit voucher code, and a second payment is refused.
        me.put("coin", "50");
        JSONObject order = Shop.order(3);
        assertEquals(1, order.getIntValue("order_status"));
        assertEquals("50", me.getString("coin"));
        assertEquals(1, pay(order).getIntValue("code"));
        assertEquals(2, order.getIntValue("order_status"));
        assertTrue(order.getString("code").matches("\\d{8}"));
        assertEquals("20", me.getString("coin"));
        assertEquals("订单已支付", pay(order).getString("msg"));
    }

    @Test
    public void ordersWithMoneyGetWeChatPrepayAndStayUnpaidUntilPaid() {
        JSONObject me = Shop.user("wx-rule-money", "100");
        // Goods 1 needs money, so pay returns WeChat prepay data with a prepayid starting "wx" and
        // packageValue Sign=WXPay. Status and coins stay unchanged until markPaid, which sets
        // status 2 and takes 20 coins (100 to 80).
        JSONObject order = Shop.order(1);
        JSONObject prepay = pay(order).getJSONObject("data");
        assertTrue(prepay.getString("prepayid").startsWith("wx"));
        assertEquals("Sign=WXPay", prepay.getString("packageValue"));
        assertEquals(1, order.getIntValue("order_status"));
        assertEquals("100", me.getString("coin"));

        StoreApi.markPaid(backend, order.getString("order_sn"));
        assertEquals(2, order.getIntValue("order_status"));
        assertEquals("80", me.getString("coin"));

        // Wraps a mutable HashMap, because Map.of is immutable and markPaid writes status into
        // this row. Level orders use status, not order_status.
        JSONObject upgrade = new JSONObject(new HashMap<>(Map.of("order_sn", "L" + me.getIntValue("id"), "user_id", me.getIntValue("id"),
                "level", 3, "money", "99.00", "status", 1)));
        backend.insert("level_orders", upgrade);
        // Source 2 looks up the level_orders row. Paying it moves status from 1 to 2 and raises
        // the user's level to the order's 3.
        assertTrue(Shop.call("/api/prv/payBase", Map.of("order_sn", upgrade.getString("order_sn"), "source", 2))
                .getJSONObject("data").containsKey("prepayid"));
        assertEquals(1, upgrade.getIntValue("status"));
        StoreApi.markPaid(backend, upgrade.getString("order_sn"));
        assertEquals(2, upgrade.getIntValue("status"));
        assertEquals(3, me.getIntValue("level"));
    }

    @Test
    public void onlyFinishedOrdersAreDeletedAndShopsListTheirOrders() {
        JSONObject me = Shop.user("wx-rule-lists", "100");
        // The goods 4 order stays unpaid and the goods 3 order is paid, so status 0 counts 2 and
        // status 1 counts 1.
        JSONObject order = Shop.order(4);
        pay(Shop.order(3));
        assertEquals(2, listed(0));
        assertEquals(1, listed(1));
        assertEquals("只能删除已完成的订单", Shop.call("/api/prv/orderDel", Map.of("id", order.getIntValue("id"))).getString("msg"));

        order.put("order_status", 3); // the shop verified the voucher
        // Deleting marks the row with status 4 instead of removing it, and status 0 then counts 1.
        assertEquals(1, Shop.call("/api/prv/orderDel", Map.of("id", order.getIntValue("id"))).getIntValue("code"));
        assertEquals(4, order.getIntValue("order_status"));
        assertEquals(1, listed(0));

        // Giving the user this order's shop_id lets source 2 list that shop's orders. The order
        // the buyer deleted still comes back as the first row under status 3.
        me.put("shop_id", order.getIntValue("shop_id"));
        JSONObject shopOrders = Shop.call("/api/prv/orderList", Map.of("page", 1, "limit", 10, "order_status", 3, "source", 2));
        assertEquals(order.getIntValue("id"), shopOrders.getJSONObject("data").getJSONArray("data").getJSONObject(0).getIntValue("id"));
    }

    @Test
    public void theDefaultFlagMovesToTheNewDefaultAddress() {
        // Addresses cost no coins, so the user starts with 0.
        Shop.user("wx-rule-address", "0");
        Map<String, Object> a = Map.of("name", "王五", "mobile", "13700000000", "province", "广东省", "city", "深圳市",
                "district", "福田区", "address", "深南大道1号", "default", 1);
        Shop.call("/api/prv/addressAdd", a);
        JSONObject first = Shop.call("/api/prv/addressDefault", Map.of()).getJSONObject("data");
        // Adding a second address with default 1 moves the flag. addressDefault returns the new
        // one, and the first one's default reads 2.
        Shop.call("/api/prv/addressAdd", Map.of("name", "赵六", "mobile", "13700000001", "province", "广东省",
                "city", "深圳市", "district", "南山区", "address", "科技园1号", "default", 1));
        assertEquals("赵六", Shop.call("/api/prv/addressDefault", Map.of()).getJSONObject("data").getString("name"));
        assertEquals(2, Shop.call("/api/prv/addressInfo", Map.of("id", first.getIntValue("id"))).getJSONObject("data").getIntValue("default"));
        // Without province, city and district the address is refused with the region message.
        assertEquals("请选择所在地区", Shop.call("/api/prv/addressAdd", Map.of("name", "孙七", "mobile", "13700000002",
                "address", "x")).getString("msg"));
    }
}
