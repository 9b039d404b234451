/* Stand-in for the OSET (OpenSet) ad aggregation SDK (not available here): no ads are fetched or shown. */
package com.kc.openset.video;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

public class VideoContentResult {
    private final VideoFragment fragment = new VideoFragment();

    VideoContentResult(OSETVideoContentListener listener) {
        fragment.listener = listener;
    }

    public Fragment getFragment() {
        return fragment;
    }

    /**
     * A black page standing for the video feed. Its current video starts on the first resume, pauses and
     * resumes with the fragment; the host ends it with {@link #completeVideo()}, which moves on to the next one.
     */
    public static class VideoFragment extends Fragment {
        OSETVideoContentListener listener;
        private int position;
        private boolean started;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
            View v = new FrameLayout(inflater.getContext());
            v.setBackgroundColor(Color.BLACK);
            return v;
        }

        @Override
        public void onResume() {
            super.onResume();
            if (listener == null) return;
            if (started) listener.onVideoResume(position, false, id());
            else start();
        }

        @Override
        public void onPause() {
            super.onPause();
            if (listener != null) listener.onVideoPause(position, false, id());
        }

        /** Host hook: the current video plays to its end; the next one starts if the page is resumed. */
        public void completeVideo() {
            if (listener == null) return;
            listener.onVideoComplete(position, false, id());
            position++;
            started = false;
            if (isResumed()) start();
        }

        private void start() {
            started = true;
            listener.onVideoStart(position, false, id());
        }

        private String id() {
            return "video_" + position;
        }
    }
}
