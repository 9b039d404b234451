/*
 * A page ad view hosted by the novel SDK that loads one native express ad sized to the screen
 * width and shows it once it has rendered. The two-argument constructor inflates the layout,
 * builds the slot from the given code id and starts the load. The load listener takes the first
 * ad, sets dislike and interaction callbacks, then calls render. The rendered view is added to the
 * inner frame. On dislike, the ad is destroyed and the frame cleared. Unlike the banner and line
 * views, this class does not override getRealMeasureHeight.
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
import com.bytedance.sdk.nov.api.widget.AbsNovPageView;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.pelteno.R;

import java.util.List;

/**
 * 中间页广告
 */
public class PageAd extends AbsNovPageView {

    /**
     * The tag differs from the class name, so filtering logs for this view needs this string.
     */
    private static final String TAG = "MiddlePageAd";

    /**
     * Only calls super and loads no ad.
     */
    public PageAd(@NonNull Context context) {
        super(context);
    }

    public PageAd(@NonNull Context context, String id) {
        super(context);
        Log.i(TAG, "MiddlePageAd: " + id);
        inflate(getContext(), R.layout.layout_middle_page, this);
        FrameLayout frameLayout = findViewById(R.id.fl_middle_page);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(id)
                .setExpressViewAcceptedSize(UIUtil.getScreenWidth(context), 0)
                .setAdLoadType(TTAdLoadType.LOAD)
                .build();
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(context);
        // The load is asynchronous; errors are logged and shown as a short toast with the SDK's
        // message.
        adNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e(TAG, "onError: " + code + ",msg: " + message);
                ToastUtils.showShort(message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // A null or empty result is logged and the view stays empty.
                if (list == null || list.isEmpty()) {
                    Log.e(TAG, "onNativeExpressAdLoad: list == null");
                    return;
                }
                TTNativeExpressAd ad = list.get(0);
                ad.setDislikeCallback(ActivityUtils.getTopActivity(), new TTAdDislike.DislikeInteractionCallback() {
                    @Override
                    public void onSelected(int position, String value, boolean enforce) {
                        // Logs the three dislike arguments one per line before the ad is torn
                        // down.
                        Log.i(TAG, "onSelected: " + position);
                        Log.i(TAG, "onSelected: " + value);
                        Log.i(TAG, "onSelected: " + enforce);
                        // Destroys the ad object as well as removing its view, whereas the banner
                        // and line views only clear their frames.
                        ad.destroy();
                        frameLayout.removeAllViews();
                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onShow() {

                    }
                });
                ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {

                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        // Logs the eCPM of the shown ad, read from the mediation manager.
                        Log.i(TAG, "onAdShow: " + ad.getMediationManager().getShowEcpm());
                    }

                    @Override
                    public void onAdDismiss() {

                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // Adds the view only on a successful render; onRenderFail does nothing, so
                        // a failed render leaves the frame empty.
                        frameLayout.addView(ad.getExpressAdView());
                    }
                });
                ad.render();
            }
        });
    }

    /**
     * Theme changes are ignored, and the ad keeps the look it was rendered with.
     */
    @Override
    public void updateByTheme(int i) {
    }
}
