/* Stand-in for the ByteDance CSJ/Pangle ad SDK (not available here): an express (banner / feed) ad whose
   view is a plain TextView. render() reports onRenderSuccess; attaching the view reports onAdShow, a click
   onAdClicked, a long click the dislike flow (onShow, onSelected). */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

public class TTNativeExpressAd {
    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);
        void onAdShow(View view, int type);
        void onRenderFail(View view, String msg, int code);
        void onRenderSuccess(View view, float width, float height);
    }

    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }

    private static final int TYPE = 1;
    private final MediationBaseManager manager = new MediationBaseManager();
    private final TextView view;
    private final float width, height;
    private ExpressAdInteractionListener listener;
    private TTAdDislike.DislikeInteractionCallback dislike;

    TTNativeExpressAd(Context context, float width, float height) {
        this.width = width;
        this.height = height;
        view = new TextView(context);
        view.setText("广告");
        view.setGravity(Gravity.CENTER);
        view.setOnClickListener(v -> { if (listener != null) listener.onAdClicked(v, TYPE); });
        // A long click picks the first dislike reason at once, with no dialog for the user to
        // choose from.
        view.setOnLongClickListener(v -> {
            if (dislike != null) {
                dislike.onShow();
                dislike.onSelected(0, "不感兴趣", false);
            }
            return true;
        });
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override public void onViewAttachedToWindow(View v) {
                manager.markShown();
                if (listener != null) listener.onAdShow(v, TYPE);
            }
            @Override public void onViewDetachedFromWindow(View v) {}
        });
    }

    /** A single creative: nothing to slide. */
    public void setSlideIntervalTime(int ms) {}

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) { this.listener = listener; }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) { dislike = callback; }

    public View getExpressAdView() { return view; }

    /**
     * This reports success synchronously; onRenderFail is never called.
     */
    public void render() { if (listener != null) listener.onRenderSuccess(view, width, height); }

    public void destroy() {
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        listener = null;
        dislike = null;
    }

    public MediationBaseManager getMediationManager() { return manager; }
}
