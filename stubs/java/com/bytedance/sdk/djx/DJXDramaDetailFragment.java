/* Stand-in for the ByteDance Pangrowth short-drama SDK (not available here): the drama player widget, a plain
   Fragment that "plays" one episode at a time. HOST: next() (or the "下一集" button) finishes the current
   episode and plays the following one. An episode above config.freeSet that is not unlocked starts the unlock
   flow (see IDJXDramaUnlockListener); a verified reward unlocks info.lockSet episodes from it and plays it. */
package com.bytedance.sdk.djx;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener.UnlockErrorStatus;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig;
import com.bytedance.sdk.djx.model.DJXDramaUnlockMethod;
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * This fragment shows just a text label and a next button, with no video, unlike the real SDK
 * player. Playing is only a flag here, so the play, pause, continue, completion and over events
 * sent to config.listener follow the resume, pause, next and unlock calls rather than actual
 * playback.
 */
public class DJXDramaDetailFragment extends Fragment implements IDJXWidget {
    private DJXDrama drama;
    private DJXDramaDetailConfig config;
    private int current;
    /** Locked episode waiting for the unlock flow, or 0. */
    private int pending;
    private int flow;
    private boolean started, playing;
    private final Set<Integer> unlocked = new HashSet<>();
    private TextView text;

    static DJXDramaDetailFragment create(DJXDrama drama, DJXWidgetDramaDetailParams params) {
        DJXDramaDetailFragment f = new DJXDramaDetailFragment();
        f.drama = drama;
        f.config = params.config;
        f.current = Math.max(1, params.index);
        return f;
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        text = new TextView(inflater.getContext());
        Button next = new Button(inflater.getContext());
        next.setText("下一集");
        next.setOnClickListener(v -> next());
        root.addView(text);
        root.addView(next);
        show();
        return root;
    }

    @Override public void onResume() {
        super.onResume();
        if (!started) {
            started = true;
            go(current);
        } else if (pending == 0 && !playing) {
            playing = true;
            if (listener() != null) listener().onDJXVideoContinue(map());
        }
    }

    @Override public void onPause() {
        super.onPause();
        if (playing) {
            playing = false;
            if (listener() != null) listener().onDJXVideoPause(map());
        }
    }

    public void next() {
        if (playing) {
            playing = false;
            if (listener() != null) listener().onDJXVideoCompletion(map());
        }
        if (drama.total > 0 && current >= drama.total) {
            if (listener() != null) listener().onDJXVideoOver(map());
            return;
        }
        go(current + 1);
    }

    @Override public Fragment getFragment() { return this; }

    @Override public int getCurrentDramaIndex() { return current; }

    @Override public void destroy() {
        playing = false;
        flow++;
        if (listener() != null) listener().onDJXClose();
    }

    private IDJXDramaListener listener() { return config.listener; }

    private void go(int episode) {
        if (episode > config.freeSet && !unlocked.contains(episode)) {
            pending = episode;
            show();
            unlock();
            return;
        }
        pending = 0;
        current = episode;
        playing = true;
        show();
        if (listener() != null) listener().onDJXVideoPlay(map());
    }

    private void unlock() {
        IDJXDramaUnlockListener u = config.unlockListener;
        if (u == null) return;
        int id = ++flow;
        u.unlockFlowStart(drama, info -> {
            if (id != flow) return;
            if (info.cancelUnlock || info.method != DJXDramaUnlockMethod.METHOD_AD) {
                end(u, UnlockErrorStatus.USER_CANCEL);
                return;
            }
            u.showCustomAd(drama, new IDJXDramaUnlockListener.CustomAdCallback() {
                @Override public void onShow(String cpm) {}

                @Override public void onRewardVerify(DJXRewardAdResult result) {
                    if (id != flow) return;
                    if (!result.verify) {
                        end(u, UnlockErrorStatus.REWARD_NOT_VERIFIED);
                        return;
                    }
                    int episode = pending;
                    for (int i = 0; i < Math.max(1, info.lockSet); i++) unlocked.add(episode + i);
                    end(u, null);
                    go(episode);
                }

                @Override public void onError() {
                    if (id == flow) end(u, UnlockErrorStatus.AD_ERROR);
                }
            });
        }, null);
    }

    private void end(IDJXDramaUnlockListener u, UnlockErrorStatus status) {
        flow++;
        u.unlockFlowEnd(drama, status, null);
    }

    private void show() {
        if (text != null) text.setText(drama.title + " 第" + current + "集" + (pending > 0 ? "\n第" + pending + "集未解锁" : ""));
    }

    private Map<String, Object> map() {
        Map<String, Object> m = new HashMap<>();
        m.put("index", current);
        m.put("drama_id", drama.id);
        m.put("title", drama.title);
        return m;
    }
}
