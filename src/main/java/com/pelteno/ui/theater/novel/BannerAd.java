/*
 * A banner view hosted by the novel SDK that loads one express banner ad and shows it once it has
 * rendered. The two-argument constructor inflates the layout, builds a slot for the given code id
 * sized to the screen width and 50 high, and starts the load. The load listener takes the first
 * ad, sets its slide interval and callbacks, and calls render. The rendered view goes into the
 * inner frame and is removed if the user picks a reason in the dislike dialog. The view always
 * reports a 50 dp height to its host.
 */
package com.pelteno.ui.theater.novel;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bytedance.sdk.djx.utils.UIUtil;
import com.bytedance.sdk.nov.api.widget.AbsNovBannerView;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.pelteno.R;

import java.util.List;

/**
 * 头图广告
 */
public class BannerAd extends AbsNovBannerView {

    private static final String TAG = "BannerAd";

    /**
     * Only calls super and loads no ad, so the view stays empty.
     */
    public BannerAd(@NonNull Context context) {
        super(context);
    }

    public BannerAd(@NonNull Context context, String codeId) {
        super(context);
        Log.i(TAG, "BannerAd: " + codeId);
        // Inflating into this view first is what lets frame_layout be found below; the ad view is
        // later placed in that frame.
        inflate(getContext(), R.layout.layout_novel_banner, this);
        FrameLayout frameLayout = findViewById(R.id.frame_layout);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(UIUtil.getScreenWidth(context), 50)
                .build();
        // The load is asynchronous. The constructor returns before any ad arrives, and the frame
        // stays empty until onRenderSuccess.
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(context);
        adNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e(TAG, "load banner error: " + code + ", " + message);
                // Load errors are logged and also shown as a short toast with the SDK's message.
                ToastUtils.showShort(message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> adList) {
                // A null or empty result leaves the banner blank, with no log or toast.
                if (adList == null || adList.isEmpty()) {
                    return;
                }
                Log.e(TAG, "load banner success: " + adList.size());
                TTNativeExpressAd ad = adList.get(0);
                // The interval is in milliseconds, so 30 * 1000 gives 30 seconds.
                ad.setSlideIntervalTime(30 * 1000);
                ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int i) {

                    }

                    @Override
                    public void onAdShow(View view, int i) {

                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        Log.e(TAG, "onRenderFail: " + code + ",msg: " + msg);
                        ToastUtils.showShort(msg);
                    }

                    @Override
                    public void onRenderSuccess(View view, float v, float v1) {
                        // The ad view is attached only after rendering succeeds, so a failed
                        // render leaves the frame empty apart from a toast.
                        frameLayout.addView(ad.getExpressAdView());
                    }
                });
                // The dislike dialog is tied to whatever activity is on top when the ad loads, not
                // to this view's own context.
                ad.setDislikeCallback(ActivityUtils.getTopActivity(), new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onSelected(int i, String s, boolean b) {
                        // Picking a reason clears the frame, but the view still reports its 50 dp
                        // height.
                        frameLayout.removeAllViews();
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onShow() {

                    }
                });
                ad.render();
            }
        });
    }

    @Override
    public int getRealMeasureHeight() {
        // A fixed 50 dp converted to pixels, matching the 50 used for the slot height.
        return UIUtil.dp2px(50);
    }

    @Override
    public void updateByTheme(int i) {
    }
}
