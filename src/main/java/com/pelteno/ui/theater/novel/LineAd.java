/*
 * An in-text ad view hosted by the novel SDK that loads one native express ad and shows it once it
 * has rendered. The three-argument constructor takes a code id and a height, inflates the layout,
 * sizes the slot to the screen width and that height, and starts the load. The load listener takes
 * the first ad, sets dislike and interaction callbacks, then calls render. The rendered view goes
 * into the inner frame and is removed on dislike. The height field also drives
 * getRealMeasureHeight, so it is the space the host sets aside.
 */
package com.pelteno.ui.theater.novel;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bytedance.sdk.djx.utils.UIUtil;
import com.bytedance.sdk.nov.api.widget.AbsNovLineView;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.pelteno.R;

import java.util.List;

/**
 * 行相关的广告
 */
public class LineAd extends AbsNovLineView {

    private static final String TAG = "LineAd";

    /**
     * Default height, kept when the caller passes zero or a negative value. For example, a height
     * of 0 keeps 300, while 120 replaces it.
     */
    private int height = 300;

    /**
     * Loads no ad, and height stays at 300.
     */
    public LineAd(@NonNull Context context) {
        super(context);
    }

    public LineAd(@NonNull Context context, String id, int height) {
        super(context);
        Log.i(TAG, "LineAd: " + id);
        // Zero and negative heights fall back to the default, so the slot and the reported height
        // are always positive.
        if (height > 0) {
            this.height = height;
        }
        inflate(getContext(), R.layout.layout_novel_line, this);
        FrameLayout frameLayout = findViewById(R.id.fl_middle_page);

        // The slot reads this.height rather than the parameter, so the fallback also applies to
        // the request.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(id)
                .setExpressViewAcceptedSize(UIUtil.getScreenWidth(context), this.height)
                .setAdLoadType(TTAdLoadType.LOAD)
                .build();

        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(context);
        // The load is asynchronous, and the frame stays empty until onRenderSuccess runs.
        adNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e(TAG, "onError: " + code + ",msg: " + message);
                ToastUtils.showShort(message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // A null or empty result is only logged and shows no toast, unlike a load error.
                if (list == null || list.isEmpty()) {
                    Log.e(TAG, "onNativeExpressAdLoad: list == null");
                    return;
                }
                TTNativeExpressAd ad = list.get(0);
                ad.setDislikeCallback(ActivityUtils.getTopActivity(), new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onShow() {
                        Log.i(TAG, "onShow: ");

                    }

                    @Override
                    public void onSelected(int i, String s, boolean b) {
                        Log.i(TAG, "onSelected: ");
                        // Picking a dislike reason clears the frame, but the reported height stays
                        // the same, so the space remains.
                        frameLayout.removeAllViews();

                    }

                    @Override
                    public void onCancel() {
                        Log.i(TAG, "onCancel: ");
                    }
                });
                ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int i) {

                    }

                    @Override
                    public void onAdShow(View view, int i) {
                        // Logs the eCPM of the shown ad, read from the ad's mediation manager.
                        Log.i(TAG, "onAdShow: " + ad.getMediationManager().getShowEcpm());
                    }

                    @Override
                    public void onRenderFail(View view, String s, int i) {
                    }

                    @Override
                    public void onRenderSuccess(View view, float v, float v1) {
                        // The view is added only when rendering succeeds. onRenderFail does
                        // nothing, so a failed render leaves blank space of the reported height.
                        frameLayout.addView(ad.getExpressAdView());
                    }

                    @Override
                    public void onAdDismiss() {

                    }
                });
                ad.render();
            }
        });
    }

    @Override
    public int getRealMeasureHeight() {
        // The same height is treated as dp here. For example, the default 300 becomes dp2px(300)
        // pixels on the device.
        return SizeUtils.dp2px(height);
    }

    @Override
    public void updateByTheme(int i) {
    }
}
