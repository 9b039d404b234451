/* Stand-in for the ByteDance CSJ/Pangle ad SDK (not available here): a splash ad.
   showSplashView adds a plain "跳过" view; clicking it closes with type 1 (skipped), and after
   COUNTDOWN_MS on the main looper it closes with type 2 (count-down over). The host may call close(type). */
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

public class CSJSplashAd {
    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);
        void onSplashAdClick(CSJSplashAd ad);
        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    public static final int CLOSE_SKIP = 1, CLOSE_COUNT_DOWN_OVER = 2;
    public static final long COUNTDOWN_MS = 3000;

    private final MediationBaseManager manager = new MediationBaseManager();
    private SplashAdListener listener;
    private TextView view;

    CSJSplashAd() {}

    public void setSplashAdListener(SplashAdListener listener) { this.listener = listener; }

    public MediationBaseManager getMediationManager() { return manager; }

    public void showSplashView(ViewGroup container) {
        view = new TextView(container.getContext());
        view.setText("开屏广告  跳过");
        view.setGravity(Gravity.CENTER);
        view.setOnClickListener(v -> close(CLOSE_SKIP));
        container.addView(view, new ViewGroup.LayoutParams(-1, -1));
        manager.markShown();
        if (listener != null) listener.onSplashAdShow(this);
        new Handler(Looper.getMainLooper()).postDelayed(() -> close(CLOSE_COUNT_DOWN_OVER), COUNTDOWN_MS);
    }

    /** Removes the ad view and reports onSplashAdClose once; later calls do nothing. */
    public void close(int closeType) {
        if (view == null) return;
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        view = null;
        if (listener != null) listener.onSplashAdClose(this, closeType);
    }
}
