/*
 * Holds a FrameLayout root and three required children, two FrameLayouts and a ProgressBarView,
 * each fetched by ID. Both inflate overloads go through bind, which checks fl_red, frame_layout
 * and progress_bar in that order. If one is missing, it throws NullPointerException with the
 * resource name of the first one not found.
 */
package com.pelteno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelteno.R;
import com.pelteno.ui.custom.ProgressBarView;

/**
 * Binding for fragment_set_video: the video feed container and the red packet with its progress ring.
 */
public final class FragmentSetVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flRed;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ProgressBarView progressBar;

  /**
   * Stores references only; all non-null checking happens in bind before this runs.
   */
  private FragmentSetVideoBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flRed,
      @NonNull FrameLayout frameLayout, @NonNull ProgressBarView progressBar) {
    this.rootView = rootView;
    this.flRed = flRed;
    this.frameLayout = frameLayout;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the layout root rather than the parent. Attaching,
    // if asked for, is a separate addView.
    View root = inflater.inflate(R.layout.fragment_set_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetVideoBinding bind(@NonNull View rootView) {
    // The first missing ID is the one reported.
    int id;
    missingId: {
      id = R.id.fl_red;
      FrameLayout flRed = ViewBindings.findChildViewById(rootView, id);
      if (flRed == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // The generic lookup result is cast on assignment, so a view with this ID but of another
      // class makes bind throw ClassCastException instead of the missing-view error.
      ProgressBarView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root itself must be a FrameLayout, or this cast throws.
      return new FragmentSetVideoBinding((FrameLayout) rootView, flRed, frameLayout, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
