/*
 * Drives the shop verification console under Robolectric against the in-process backend from
 * Host.backend(). The first test has a customer order and pay with coins. It then logs in as shop
 * 1's verifier, enters the order's code, confirms, and checks the order status, shop balance,
 * toast and verified-record list. The second test enters a code that matches no order and expects
 * a refusal toast with the confirm panel still hidden. verify types a code and taps confirm, and
 * list finds a tab fragment's recycler view.
 */
package com.pelteno.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.pelteno.Host;
import com.pelteno.R;
import com.pelteno.ui.mine.activity.ScanVerifyActivity;
import com.pelteno.ui.mine.fragment.VerifyRecordFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

import backend.Backend;

/** C2: the verifier's console. */
@RunWith(RobolectricTestRunner.class)
public class ScanVerifyTest {
    @Test
    public void customersCodeVerifiedByTheShopCompletesTheOrderAndCreditsTheShop() {
        Backend b = Host.backend();
        // A customer buys goods 3 of shop 1 with coins: the order is 待核销 with a code.
        int customer = Host.login("wx-c2-customer").getId();
        // The coin balance is written straight onto the backend's user row before ordering, so
        // paying with coins needs no top-up screen.
        b.find("users", u -> u.getIntValue("id") == customer).put("coin", "100");
        // orderAdd answers with the new order number in data, and payBase pays that order.
        String sn = Merchant.call("/api/prv/orderAdd", "goods_id", "3", "pay_type", "1", "is_self", "1").getString("data");
        Merchant.call("/api/prv/payBase", "order_sn", sn, "source", "1");
        JSONObject order = b.find("orders", o -> sn.equals(o.getString("order_sn")));
        // Shop 1's verifier (seeded) opens the console.
        Host.login("wx-shop1");
        ScanVerifyActivity a = Robolectric.buildActivity(ScanVerifyActivity.class).setup().get();
        JSONObject shop = b.find("shops", s -> s.getIntValue("id") == 1);
        // The expected balance is the shop's current money plus 30, added as BigDecimal so its
        // text matches the screen. For example, "120.00" + "30" gives "150.00", because the sum
        // keeps the larger scale.
        String credited = new BigDecimal(shop.getString("money")).add(new BigDecimal("30")).toPlainString();
        // Waits for the console to show the balance it loaded first, so the later wait on credited
        // sees a real change and not just the initial load.
        Host.await(() -> Merchant.text(a, R.id.tv_balance).equals(shop.getString("money")));

        verify(a, order.getString("code"));
        // Looking up the code is asynchronous, so the test waits for the confirm panel before
        // reading the goods name in it.
        Host.await(() -> a.findViewById(R.id.ll_verify).getVisibility() == View.VISIBLE);
        assertTrue(Merchant.text(a, R.id.tv_content).contains(order.getJSONObject("goods_info").getString("name")));
        // Submitting is the step that verifies the order; the two code entries only look it up.
        a.findViewById(R.id.tv_submit).performClick();
        Host.await(() -> Merchant.text(a, R.id.tv_balance).equals(credited));

        assertEquals("核销成功", Host.toast());
        // Status 3 is what the order carries once its code has been verified.
        assertEquals(3, order.getIntValue("order_status"));
        RecyclerView verified = list(a, VerifyRecordFragment.class);
        // The verified-record tab fills its list asynchronously, so its first row is only read
        // after the adapter holds at least one item.
        Host.await(() -> verified.getAdapter().getItemCount() > 0);
        assertEquals(order.getJSONObject("goods_info").getString("name"),
                ((TextView) verified.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void unknownCodeIsRefusedWithAMsg() {
        Merchant.verifier("wx-c2-unknown");
        ScanVerifyActivity a = Robolectric.buildActivity(ScanVerifyActivity.class).setup().get();
        verify(a, "00000000");
        Host.await(() -> "核销码无效或已核销".equals(Host.toast()));
        // After a refusal the confirm panel must stay GONE, so nothing can be submitted.
        assertEquals(View.GONE, a.findViewById(R.id.ll_verify).getVisibility());
    }

    /**
     * Types the code into the input and taps confirm. The answer arrives asynchronously, so each
     * caller waits for the panel or a toast afterwards.
     */
    private static void verify(ScanVerifyActivity a, String code) {
        ((EditText) a.findViewById(R.id.et_verify)).setText(code);
        a.findViewById(R.id.tv_confirm).performClick();
    }

    /**
     * Returns the recycler_view of the first attached fragment of the given type. requireView
     * throws if that fragment has no view yet, and a missing tab fails the test with an
     * AssertionError naming the class.
     */
    static RecyclerView list(ScanVerifyActivity a, Class<? extends Fragment> tab) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f)) return f.requireView().findViewById(R.id.recycler_view);
        }
        throw new AssertionError("no " + tab);
    }
}
