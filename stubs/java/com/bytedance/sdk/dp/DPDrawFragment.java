/* Stand-in for the ByteDance Pangrowth content (DP) SDK (not available here): the draw-feed widget, a plain
   Fragment. Resuming plays (onDPVideoPlay, or onDPVideoContinue after a pause), pausing reports onDPVideoPause.
   HOST: next() (or the "下一个" button) moves to the next video: onDPPageChange, then onDPVideoPlay if playing. */
package com.bytedance.sdk.dp;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

public class DPDrawFragment extends Fragment implements IDPWidget {
    private IDPDrawListener listener;
    private int position;
    private boolean played, playing;
    private TextView text;

    static DPDrawFragment create(DPWidgetDrawParams params) {
        DPDrawFragment f = new DPDrawFragment();
        f.listener = params.listener;
        return f;
    }

    /**
     * Draws only a numbered caption and a button, where the real draw feed plays short videos that
     * the user swipes through.
     */
    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        text = new TextView(inflater.getContext());
        Button next = new Button(inflater.getContext());
        next.setText("下一个");
        next.setOnClickListener(v -> next());
        root.addView(text);
        root.addView(next);
        show();
        return root;
    }

    @Override public void onResume() {
        super.onResume();
        if (playing || listener == null) return;
        playing = true;
        if (played) listener.onDPVideoContinue(map());
        else listener.onDPVideoPlay(map());
        played = true;
    }

    @Override public void onPause() {
        super.onPause();
        if (!playing) return;
        playing = false;
        if (listener != null) listener.onDPVideoPause(map());
    }

    public void next() {
        position++;
        played = playing;
        show();
        if (listener == null) return;
        listener.onDPPageChange(position, map());
        if (playing) listener.onDPVideoPlay(map());
    }

    @Override public Fragment getFragment() { return this; }

    @Override public void destroy() {
        playing = false;
        listener = null;
    }

    private void show() {
        if (text != null) text.setText("视频 " + (position + 1));
    }

    private Map<String, Object> map() {
        Map<String, Object> m = new HashMap<>();
        m.put("index", position);
        return m;
    }
}
