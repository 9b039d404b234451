/*
 * Shows a splash ad and then opens MainActivity and finishes itself. initView passes loadSplashAd
 * as a callback to InitUtils.checkCSJ. On render success, showSplashAd puts the ad into the frame
 * layout. A load or render failure, or any close, goes to startMain. ecpmInfo is captured when the
 * ad is shown and read when it closes: only close type 2 with a captured value posts an ad order
 * record and plays a coin sound. The listener-based splash method follows the same rule and calls
 * startMain on close, error or load failure.
 */
package com.pelteno.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.pelteno.R;
import com.pelteno.base.BaseMVPActivity;
import com.pelteno.bean.AdOrderAddBean;
import com.pelteno.databinding.ActivitySplashAdBinding;
import com.pelteno.utils.InitUtils;
import com.pelteno.utils.SoundUtils;
import com.kc.openset.ad.listener.OSETSplashAdLoadListener;
import com.kc.openset.ad.listener.OSETSplashListener;
import com.kc.openset.ad.splash.OSETSplash;
import com.kc.openset.ad.splash.OSETSplashAd;

import java.util.HashMap;
import java.util.Map;

public class SplashADActivity extends BaseMVPActivity<ActivitySplashAdBinding> {

    private static final String TAG = "SplashADActivity";
    private Context context;
    /**
     * ecpmInfo is set in onSplashAdShow and read in onSplashAdClose. It stays null if the
     * mediation manager or its show ecpm is null, and then the close posts nothing.
     */
    MediationAdEcpmInfo ecpmInfo;

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        context = this;
        BarUtils.transparentStatusBar(this);
        BarUtils.setStatusBarLightMode(this, true);
        // The ad is not loaded directly. It is loaded inside the callback handed to
        // InitUtils.checkCSJ.
        InitUtils.checkCSJ(() -> loadSplashAd(this));
    }

    private void adSetSplashAd() {
        OSETSplash.getInstance().setContext(this).
                setPosId("").
                loadAd(new OSETSplashAdLoadListener() {
                    @Override
                    public void onLoadSuccess(OSETSplashAd osetSplashAd) {//广告返回成功，在此写广告展示代码
                        Log.i(TAG, "onLoadSuccess: ");
                        // On load success, this path shows the ad in the same frame layout as the
                        // other path.
                        osetSplashAd.showAd(SplashADActivity.this, vb.frameLayout, new OSETSplashListener() {
                            @Override
                            public void onShow() {

                            }

                            @Override
                            public void onClick() {

                            }

                            @Override
                            public void onClose() {
                                startMain();
                            }

                            @Override
                            public void onError(String code, String msg) {
                                Log.w(TAG, "onError: " + code + "：" + msg);
                                startMain();
                            }
                        });
                    }

                    @Override
                    public void onLoadFail(String code, String msg) {//广告返回失败，在此写广告失败代码
                        Log.w(TAG, "onLoadFail: " + code + "：" + msg);
                        startMain();
                    }
                });
    }

    private void showSplashAd(CSJSplashAd splashAd, ConstraintLayout container) {
        // If either argument is null, no listener is set and nothing is shown.
        if (splashAd == null || container == null) {
            return;
        }
        splashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
            @Override
            public void onSplashAdShow(CSJSplashAd csjSplashAd) {

                // Both the manager and its ecpm are checked for null before storing, so a missing
                // value leaves ecpmInfo unchanged.
                MediationBaseManager mediationManager = splashAd.getMediationManager();
                if (mediationManager != null) {
                    if (mediationManager.getShowEcpm() != null) {
                        ecpmInfo = mediationManager.getShowEcpm();
                    }
                }

            }

            @Override
            public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                Log.i(TAG, "onSplashAdClick: ");
            }

            @Override
            public void onSplashAdClose(CSJSplashAd csjSplashAd, int closeType) {
                Log.i(TAG, "onSplashAdClose: " + closeType);
                // The reward post requires both a close type of 2 and an ecpm captured at show
                // time. Any other close skips the post and the sound.
                if (closeType == 2 && ecpmInfo != null) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("ecpm", ecpmInfo.getEcpm());
                    map.put("source", "coin_kaiping");
                    map.put("ad_source", "2");
                    map.put("sdkName", ecpmInfo.getSdkName());
                    presenter.postForm("/api/prv/adOrderAdd", AdOrderAddBean.class, map);
                    SoundUtils.playSound(context, R.raw.gold);
                }
                // Every close type leads to MainActivity, whether or not the post was made.
                startMain();
            }
        });


        // The listener is attached before showing, so the show callback that captures the ecpm is
        // not missed.
        splashAd.showSplashView(container);
    }

    private void loadSplashAd(Activity context) {
        //此方式为开屏广告常规请求方式。
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(context);
        AdSlot adSlot = buildSplashAdslot();
        // Only render success displays the ad, and load success just logs. Both failure callbacks
        // fall through to MainActivity.
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess(CSJSplashAd ad) {
                //获取广告数据成功
                Log.i(TAG, "onSplashLoadSuccess: ");
            }

            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                // 广告数据加载失败
                Log.i(TAG, "onSplashLoadFail: " );
                startMain();
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                // 广告渲染成功
                Log.i(TAG, "onSplashRenderSuccess: ");
                showSplashAd(ad,vb.frameLayout);
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError csjAdError) {
                // 广告渲染失败
                Log.i(TAG, "onSplashRenderFail: "+ csjAdError.getCode() + ",msg: " + csjAdError.getMsg());
                startMain();
            }
        }, 3500);
    }

    /**
     * The slot asks for the full screen width and height, for both the image size and the express
     * view size.
     */
    private AdSlot buildSplashAdslot() {
        return new AdSlot.Builder()
                .setCodeId("YOUR_SPLASH_CODE_ID")
                .setImageAcceptedSize(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight())
                .setExpressViewAcceptedSize(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight())
                .build();
    }

    private void startMain() {
        // finish removes the splash from the back stack, so pressing back in MainActivity does not
        // return to the ad.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void viewSuccess(Object o) {

    }

    @Override
    public void viewError(Throwable e) {

    }
}
