/*
 * Tests start-up: the application restoring a saved session and starting the ad SDK, the splash ad
 * handing over to MainActivity, the update dialog, the tab bar icons and the location fix sent on
 * start. Effects on the backend are read back from the ad_orders, app_edits and app_starts rows by
 * polling with Host.await. Static ad switches and seed values that a test changes are put back in
 * finally blocks, so that other tests see their earlier values. setUp calls Tabs.fresh before each
 * test.
 */
package com.pelteno.tabs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.google.android.material.tabs.TabLayout;
import com.pelteno.App;
import com.pelteno.Host;
import com.pelteno.R;
import com.pelteno.bean.UserInfoBean;
import com.pelteno.ui.activity.MainActivity;
import com.pelteno.ui.activity.SplashADActivity;
import com.pelteno.utils.UserUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import backend.Backend;

/** Start-up, the update check, the tab bar, the location fix. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Before
    public void setUp() {
        Tabs.fresh();
    }

    @Test
    public void appRestoresSessionAndSplashAdLeadsToMain() {
        // Saves an auth flag of 1 with the user info, then clears the login state and the auth
        // flag. The asserts after onCreate can therefore pass only if both come back from the
        // saved info.
        UserInfoBean.DataBean me = Host.login("wx-s1");
        me.setApp_auth(1);
        UserUtils.INSTANCE.updateInfo(me); // a user who has bound the payout account
        UserUtils.INSTANCE.setLogin(false);
        UserUtils.INSTANCE.setAlipayAuth(0);
        App app = (App) RuntimeEnvironment.getApplication();
        // Runs onCreate again on the test's existing application object.
        app.onCreate();
        assertTrue(UserUtils.INSTANCE.isLogin() && TTAdSdk.isSdkReady());
        assertEquals(1, UserUtils.INSTANCE.getAlipayAuth());

        SplashADActivity splash = Robolectric.buildActivity(SplashADActivity.class).setup().get();
        // The splash frame holds a single child, the ad. Once the ad's countdown has passed, the
        // splash starts MainActivity and finishes, and an ad_orders row with source coin_kaiping
        // is recorded for the user.
        assertEquals(1, ((ViewGroup) splash.findViewById(R.id.frame_layout)).getChildCount());
        Tabs.pass(Duration.ofMillis(CSJSplashAd.COUNTDOWN_MS));
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        Backend b = Host.backend();
        Host.await(() -> b.find("ad_orders", o -> o.getIntValue("user_id") == me.getId()
                && o.getString("source").equals("coin_kaiping")) != null);

        app.onTerminate(); // the app's end is logged
        // After onTerminate, an app_edits row with status 2 must appear for the user.
        Host.await(() -> b.find("app_edits", e -> e.getIntValue("user_id") == me.getId() && e.getIntValue("status") == 2) != null);
    }

    @Test
    public void splashGoesStraightToMainWhenNoAdLoads() {
        // With splashFills off no ad loads, so the splash starts MainActivity and finishes during
        // setup itself.
        TTAdNative.splashFills = false;
        try {
            SplashADActivity splash = Robolectric.buildActivity(SplashADActivity.class).setup().get();
            assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
            assertTrue(splash.isFinishing());
        } finally {
            TTAdNative.splashFills = true;
        }
    }

    @Test
    public void updateDialogOnlyForAHigherServerVersion() throws InterruptedException {
        JSONObject version = Host.backend().seed.getJSONObject("version");
        int seeded = version.getIntValue("version_code");
        try {
            // With 130 no dialog may appear, but with 131 one must, because the check asks for a
            // higher server version.
            version.put("version_code", 130);
            Tabs.main();
            // The wait of 1.5 seconds and the drain of the main looper give the check time to
            // reply and post any dialog, so that the null below means none came.
            Thread.sleep(1500);
            Tabs.pass(Duration.ZERO);
            assertNull(ShadowAlertDialog.getLatestAlertDialog());

            version.put("version_code", 131);
            Tabs.main();
            Host.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            // The dialog's title is the version_name from the seed.
            assertEquals(version.getString("version_name"), shadowOf(dialog).getTitle().toString());
            assertEquals("立即更新", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        } finally {
            version.put("version_code", seeded);
        }
    }

    @Test
    public void tabsSwapIconsOnSelection() {
        MainActivity main = Tabs.main();
        TabLayout tabs = Tabs.tabs(main);
        String[] names = {"商城", "短剧", "赚钱", "推荐", "我的"};
        // The tab bar has five tabs. At start tab 0 shows its selected icon and tab 3 its plain
        // one.
        for (int i = 0; i < 5; i++) assertEquals(names[i], tabs.getTabAt(i).getText().toString());
        assertEquals(R.mipmap.tab_store_select, icon(tabs, 0));
        assertEquals(R.mipmap.tab_recommend, icon(tabs, 3));

        // After selecting tab 3 and draining the looper, the pager is on page 3 and the two icons
        // have swapped.
        main.selectTab(3);
        Tabs.pass(Duration.ZERO);
        assertEquals(3, Tabs.pager(main).getCurrentItem());
        assertEquals(R.mipmap.tab_store, icon(tabs, 0));
        assertEquals(R.mipmap.tab_recommend_select, icon(tabs, 3));
    }

    private static int icon(TabLayout tabs, int pos) {
        // Returns the resource id that the tab's icon drawable was created from.
        return shadowOf(tabs.getTabAt(pos).getIcon()).getCreatedFromResId();
    }

    @Test
    public void locationFixIsKeptAndLoggedForAUser() {
        UserInfoBean.DataBean me = Host.login("wx-s4");
        // Grants fine location and sets a last known GPS fix. MainActivity then copies it into its
        // static latitude and longitude and logs an app_starts row with a non-empty address.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.9968);
        fix.setLongitude(116.4707);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);

        Tabs.main();
        Backend b = Host.backend();
        Host.await(() -> b.find("app_starts", s -> s.getIntValue("user_id") == me.getId()) != null);
        assertEquals(39.9968, MainActivity.latitude, 1e-9);
        assertEquals(116.4707, MainActivity.longitude, 1e-9);
        assertTrue(!b.find("app_starts", s -> s.getIntValue("user_id") == me.getId()).getString("address").isEmpty());
    }
}
