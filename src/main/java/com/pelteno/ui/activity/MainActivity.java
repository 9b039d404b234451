/*
 * Hosts the main screen: a view pager of five fragments, joined to a tab layout whose icons switch
 * between a normal set and a selected set. Selecting a tab also sets the status bar's light mode.
 * Through the permission helper, initView starts a single location request; when a fix arrives,
 * the coordinates are stored in static fields and, for a logged-in user, the address is posted to
 * the server. The window is kept on only while the activity is resumed, and the location client is
 * released in onDestroy.
 */
package com.pelteno.ui.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.StringUtils;
import com.cretin.www.cretinautoupdatelibrary.utils.AppUpdateUtils;
import com.google.android.material.tabs.TabLayout;
import com.pelteno.R;
import com.pelteno.base.BaseMVPActivity;
import com.pelteno.bean.CodeMsgBean;
import com.pelteno.databinding.ActivityMainBinding;
import com.pelteno.ui.fragment.EarningsFragment;
import com.pelteno.ui.fragment.MineFragment;
import com.pelteno.ui.fragment.StoreFragment;
import com.pelteno.ui.fragment.TheaterFragment;
import com.pelteno.ui.fragment.VideoFragment;
import com.pelteno.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainActivity extends BaseMVPActivity<ActivityMainBinding> {

    /**
     * These titles, the two icon arrays and fList all share the same index order, so position i
     * refers to the same page in each. Reordering any one of them without the others misaligns
     * titles and icons.
     */
    private final String[] tabName = {"商城", "短剧", "赚钱", "推荐", "我的"};
    /**
     * These are the unselected icons. onTabUnselected looks them up by tab position.
     */
    private final int[] tabIcon = {R.mipmap.tab_store, R.mipmap.tab_theater, R.mipmap.tab_purses, R.mipmap.tab_recommend, R.mipmap.tab_mine};
    /**
     * These are the selected icons. onTabSelected uses them by tab position.
     */
    private final int[] tabIconSelect = {
            R.mipmap.tab_store_select,
            R.mipmap.tab_theater_select,
            R.mipmap.tab_purses_select,
            R.mipmap.tab_recommend_select,
            R.mipmap.tab_mine_select
    };
    /**
     * latitude and longitude are static so other classes can read the last fix without a reference
     * to this activity. They stay 0.0 until a location arrives, and stay 0.0 for good if
     * permission is denied.
     */
    public static double latitude;
    public static double longitude;
    /**
     * This field exists because inside the permission callback, this refers to the callback object
     * and not the activity.
     */
    private Context context;
    /**
     * The client is created only when the location permission is granted, so it may still be null
     * in onDestroy.
     */
    private AMapLocationClient mLocationClient;

    @Override
    protected void initView() {
        BarUtils.transparentStatusBar(this);
        BarUtils.setStatusBarLightMode(this, true);
        context = this;
        startLocation();

        List<Fragment> fList = new ArrayList<>();
        fList.add(new StoreFragment());
        fList.add(new TheaterFragment());
        fList.add(new EarningsFragment());
        fList.add(new VideoFragment());
        fList.add(new MineFragment());
        // The limit equals the page count, 5, so every fragment stays alive. Switching tabs
        // therefore does not recreate pages.
        vb.viewPager.setOffscreenPageLimit(fList.size());
        // The adapter returns the same fragment instances built above, indexed by position.
        vb.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fList.get(position);
            }

            @Override
            public int getCount() {
                return fList.size();
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return tabName[position];
            }
        });
        // setupWithViewPager rebuilds the tabs from the adapter titles. The icons must therefore
        // be set after this call, or they would be lost.
        vb.tabLayout.setupWithViewPager(vb.viewPager);
        // Tab 0 starts selected, so it starts with its selected icon, tabIconSelect[0].
        setIcon(0, R.mipmap.tab_store_select);
        setIcon(1, R.mipmap.tab_theater);
        setIcon(2, R.mipmap.tab_purses);
        setIcon(3, R.mipmap.tab_recommend);
        setIcon(4, R.mipmap.tab_mine);
        // The first child of the TabLayout is the tab strip, and in each tab view the first child
        // is the icon. This loop replaces each icon's params with wrap_content and zero margins.
        // The fixed count of 5 must match the number of tabs, or getChildAt returns null and the
        // cast or call fails.
        LinearLayout linearLayout = (LinearLayout) vb.tabLayout.getChildAt(0);
        for (int i = 0; i < 5; i++) {
            LinearLayout tabItem = (LinearLayout) linearLayout.getChildAt(i);
            View icon = tabItem.getChildAt(0);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, 0, 0);
            icon.setLayoutParams(layoutParams);
        }
    }

    @Override
    protected void initData() {
        // An update check is started every time this activity initialises its data.
        AppUpdateUtils.getInstance().checkUpdate();
    }

    @Override
    protected void initListener() {
        // Calling super.onTabSelected moves the pager to the tapped tab. The overrides add only
        // the icon swap and the status bar changes.
        TabLayout.ViewPagerOnTabSelectedListener listener = new TabLayout.ViewPagerOnTabSelectedListener(vb.viewPager) {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                super.onTabSelected(tab);
                tab.setIcon(tabIconSelect[tab.getPosition()]);

                // The zero-margin icon params from initView are applied again after each icon
                // change.
                LinearLayout linearLayout = (LinearLayout) vb.tabLayout.getChildAt(0);
                for (int i = 0; i < 5; i++) {
                    LinearLayout tabItem = (LinearLayout) linearLayout.getChildAt(i);
                    View icon = tabItem.getChildAt(0);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(0, 0, 0, 0);
                    icon.setLayoutParams(layoutParams);
                }

                // Tabs 0, 2 and 4 turn light status bar mode on, and tabs 1 and 3 turn it off. For
                // example, selecting tab 3 switches it off.
                switch (tab.getPosition()) {
                    case 0:
                    case 2:
                    case 4:
                        BarUtils.setStatusBarLightMode(MainActivity.this, true);
                        break;
                    case 1:
                    case 3:
                        BarUtils.setStatusBarLightMode(MainActivity.this, false);
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                super.onTabUnselected(tab);
                // The previously selected tab gets its normal icon back, so at any moment only the
                // current tab shows a selected icon.
                tab.setIcon(tabIcon[tab.getPosition()]);
            }
        };

        vb.tabLayout.addOnTabSelectedListener(listener);
    }

    /**
     * getTabAt returns null for an out-of-range position. In that case nothing is changed.
     */
    private void setIcon(int pos, int resId) {
        TabLayout.Tab tab = vb.tabLayout.getTabAt(pos);
        if (tab != null) {
            tab.setIcon(resId);
        }
    }

    /**
     * Presenter results, including the response to the app-start post, are ignored.
     */
    @Override
    public void viewSuccess(Object o) {

    }

    @Override
    public void viewError(Throwable e) {

    }

    /**
     * Fragments can call this to switch pages. The pager change selects the matching tab, so its
     * icon and the status bar update through the listener above.
     */
    public void selectTab(int pos) {
        vb.viewPager.setCurrentItem(pos);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The screen stays on only while the activity is in the foreground, and onPause clears the
        // flag again.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onPause() {
        super.onPause();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
    }

    private void startLocation() {
        // The location client is set up only in onGranted. onDenied does nothing, so no location
        // is fetched and nothing is logged.
        PermissionUtils.permission("android.permission.ACCESS_FINE_LOCATION")
                .callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        try {
                            // Any exception from building or starting the client is rethrown as a
                            // RuntimeException by the catch below.
                            mLocationClient = new AMapLocationClient(context);
                            AMapLocationClientOption option = new AMapLocationClientOption();
                            //设置是否返回地址信息
                            option.setNeedAddress(true);
                            //设置是否只定位一次
                            option.setOnceLocation(true);
                            mLocationClient.setLocationOption(option);
                            //设置定位监听
                            mLocationClient.setLocationListener(aMapLocation -> {
                                latitude = aMapLocation.getLatitude();
                                longitude = aMapLocation.getLongitude();
                                logAppStart(aMapLocation.getAddress());
                            });
                            mLocationClient.startLocation();
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }
                    }

                    @Override
                    public void onDenied() {

                    }
                }).request();
    }

    /**
     * The server post happens only for a logged-in user with a non-empty address. For example, a
     * fix with an empty address sends nothing.
     */
    private void logAppStart(String address) {
        if (UserUtils.INSTANCE.isLogin() && !StringUtils.isEmpty(address)) {
            Map<String, Object> map = new HashMap<>();
            map.put("address", address);
            presenter.postForm("/api/prv/logAppStart", CodeMsgBean.class, map);
        }
    }
}
