/*
 * Drives the store tab of the main screen under Robolectric and checks what it shows against rows
 * read from the backend returned by Host.backend(). Each test starts from Tabs.fresh(), builds
 * MainActivity with Tabs.main(), finds a fragment with Tabs.tab and binds its view. Taps go
 * through Tabs.tap or Tabs.opens, which clear earlier started screens, click, run the main looper
 * and report the next started screen. One test covers the banner, notices and buttons logged out
 * and then logged in. One inserts goods to page through a category and removes them afterwards.
 * One fakes a GPS fix to check distances, dialing and address copying.
 */
package com.pelteno.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ClipboardUtils;
import com.pelteno.Host;
import com.pelteno.databinding.FragmentGoodsBinding;
import com.pelteno.databinding.FragmentMerchantsBinding;
import com.pelteno.databinding.FragmentStoreBinding;
import com.pelteno.databinding.ItemStoreMerchantBinding;
import com.pelteno.ui.activity.MainActivity;
import com.pelteno.ui.activity.WebActivity;
import com.pelteno.ui.fragment.StoreFragment;
import com.pelteno.ui.store.fragment.GoodsFragment;
import com.pelteno.ui.store.fragment.MerchantsFragment;
import com.pelteno.utils.UserUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;

/** The store tab, its goods and merchants lists. */
@RunWith(RobolectricTestRunner.class)
public class StoreTabTest {
    @Before
    public void setUp() {
        Tabs.fresh();
    }

    @Test
    public void storeTabShowsBannerNoticesAndOpensItsScreens() {
        // Logged out, so the attend and teams buttons below must lead to the login screen rather
        // than their own screens.
        UserUtils.INSTANCE.clear();
        Backend b = Host.backend();
        FragmentStoreBinding vb;
        synchronized (b) { // the notices have not come: a tap on the notice opens nothing
            vb = FragmentStoreBinding.bind(Tabs.tab(Tabs.main(), StoreFragment.class).requireView());
            assertNull(Tabs.tap(vb.tvNotice1));
        }
        // Only banners of type "2" count, so the banner's real count must match that filtered
        // backend list, not the whole banners table.
        Host.await(() -> vb.banner.getRealCount() == b.all("banners", o -> o.getString("type").equals("2")).size()
                && vb.tvNotice1.length() > 0);
        // The notice row is looked up by the title on screen, because the test does not know which
        // notice shows first.
        JSONObject notice = b.find("notices", n -> n.getString("title").equals(vb.tvNotice1.getText().toString()));
        Intent web = Tabs.tap(vb.tvNotice1);
        assertEquals("公告详情", web.getStringExtra("title"));
        assertEquals(notice.getString("content"), web.getStringExtra("content"));

        assertEquals("LoginPwdActivity", Tabs.opens(vb.btnAttend));
        assertEquals("LoginPwdActivity", Tabs.opens(vb.btnTeams));
        assertEquals("WebActivity", Tabs.opens(vb.btnBrands));
        // Opening the brands page sets the web screen's type, and this expects it to be 4.
        assertEquals(4, WebActivity.Companion.getType());
        assertEquals("SearchGoodsActivity", Tabs.opens(vb.llSearch));
        assertEquals("MoreActivity", Tabs.opens(vb.tvShowMore));
        // once the config is in, the service button asks WeChat's service chat instead of the support page
        Host.await(() -> Tabs.opens(vb.btnCustomer) == null);
        assertEquals("商品列表", vb.tabLayout.getTabAt(0).getText().toString());
        assertEquals("商家列表", vb.tabLayout.getTabAt(1).getText().toString());

        // The same binding is reused after login, so these checks also show that the buttons read
        // the login state on every tap.
        Host.login("wx-s5");
        assertEquals("InviteActivity", Tabs.opens(vb.btnAttend));
        assertEquals("TeamActivity", Tabs.opens(vb.btnTeams));
    }

    @Test
    public void goodsByCategoryWithPagingOpenDetails() {
        Backend b = Host.backend();
        List<JSONObject> added = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            // Each row is in category 1 with empty image and description, so only the count
            // matters to the paging checks.
            JSONObject g = JSONObject.parseObject("{\"cat_id\":1,\"name\":\"测试水" + i + "\",\"image\":\"\",\"coin\":\"1\",\"money\":\"1.00\",\"sales\":0,\"desc\":\"\"}");
            added.add(b.insert("goods", g));
        }
        try {
            FragmentGoodsBinding vb = FragmentGoodsBinding.bind(Tabs.tab(Tabs.main(), GoodsFragment.class).requireView());
            int cat1 = b.all("goods", g -> g.getIntValue("cat_id") == 1).size();
            // Ten rows on the first load, with the whole category list, mark the first page before
            // any load-more.
            Host.await(() -> count(vb.rvCategory) == b.table("goods_cats").size() && count(vb.rvGoods) == 10);
            vb.smartRefresh.autoLoadMore();
            // The condition itself advances the looper clock by 100 ms on every check, so the
            // refresh layout's timed work can finish while this waits for the full category 1
            // count, seeded rows plus the ten added.
            Host.await(() -> { Tabs.pass(Duration.ofMillis(100)); return count(vb.rvGoods) == cat1; });

            // Gives the load-more's pending timed work half a second of looper time before the
            // category switch.
            Tabs.pass(Duration.ofMillis(500));
            vb.rvCategory.getChildAt(1).performClick();
            int cat2 = b.all("goods", g -> g.getIntValue("cat_id") == 2).size();
            Host.await(() -> count(vb.rvGoods) == cat2);
            // Runs the looper so the new rows exist as child views before getChildAt(0).
            Tabs.pass(Duration.ofMillis(100));
            Intent details = Tabs.tap(vb.rvGoods.getChildAt(0));
            assertEquals("GoodsDetailsActivity", Tabs.name(details));
            // The first category 2 row in backend order must be the one opened; the default of -1
            // makes a missing extra fail.
            assertEquals(b.find("goods", g -> g.getIntValue("cat_id") == 2).getIntValue("id"), details.getIntExtra("goodsId", -1));
        } finally {
            // Runs even when an assertion fails, so later tests see the goods table as seeded.
            b.table("goods").removeAll(added);
        }
    }

    @Test
    public void merchantsShowDistanceDialAndCopyAddress() {
        Backend b = Host.backend();
        JSONObject shop = b.find("shops", s -> s.getIntValue("status") == 1);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(shop.getDoubleValue("latitude"));
        // Same latitude, 0.01 degrees of longitude further, so the shop found above is near but
        // not at the fix.
        fix.setLongitude(shop.getDoubleValue("longitude") + 0.01);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);

        MainActivity main = Tabs.main();
        FragmentStoreBinding store = FragmentStoreBinding.bind(Tabs.tab(main, StoreFragment.class).requireView());
        // Clicks the second sub-tab's view so the merchants fragment exists before it is looked
        // up.
        store.tabLayout.getTabAt(1).view.performClick();
        FragmentMerchantsBinding vb = FragmentMerchantsBinding.bind(Tabs.tab(main, MerchantsFragment.class).requireView());
        int open = b.all("shops", s -> s.getIntValue("status") == 1).size();
        // Waiting on MainActivity.longitude confirms the app read this fake fix, and the count
        // covers every shop with status 1.
        Host.await(() -> MainActivity.longitude == fix.getLongitude() && count(vb.rvMerchant) == open);
        Tabs.pass(Duration.ofMillis(100));
        ItemStoreMerchantBinding first = ItemStoreMerchantBinding.bind(vb.rvMerchant.getChildAt(0));
        // For example "距商家850.5米": whole metres or up to two decimals; the next row must be in
        // kilometres instead.
        assertTrue(first.tvShop.getText().toString().matches("距商家\\d+(\\.\\d{1,2})?米"));
        String far = ItemStoreMerchantBinding.bind(vb.rvMerchant.getChildAt(1)).tvShop.getText().toString();
        assertTrue(far, far.matches("距商家\\d+(\\.\\d{1,2})?公里"));

        Intent dial = Tabs.tap(first.tvTel);
        // The first row is taken to be the shop found by the status query, so its mobile forms the
        // tel: URI.
        assertEquals("tel:" + shop.getString("mobile"), String.valueOf(dial.getData()));
        Tabs.tap(first.tvAddress);
        assertEquals("北京市北京市朝阳区望京街道望京西路1号", ClipboardUtils.getText().toString());
        assertEquals("已复制", Host.toast());
    }

    /**
     * Counts adapter items rather than child views, and gives 0 before an adapter is set, so await
     * conditions can run before a list has loaded.
     */
    static int count(RecyclerView rv) {
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }
}
