/*
 * Binds the fragment_video layout: a FrameLayout root with four required children, namely two
 * FrameLayouts, an ImageView and a ProgressBarView. inflate builds the tree and passes it to bind,
 * which checks the children in field order and throws on the first one absent, so a built instance
 * never holds a null field.
 */
package com.pelteno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelteno.R;
import com.pelteno.ui.custom.ProgressBarView;

public final class FragmentVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flRed;

  @NonNull
  public final FrameLayout flVideo;

  @NonNull
  public final ImageView imgRedPacket;

  @NonNull
  public final ProgressBarView progressBar;

  private FragmentVideoBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flRed,
      @NonNull FrameLayout flVideo, @NonNull ImageView imgRedPacket,
      @NonNull ProgressBarView progressBar) {
    this.rootView = rootView;
    this.flRed = flRed;
    this.flVideo = flVideo;
    this.imgRedPacket = imgRedPacket;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root matching layout parameters, but false keeps the inflater from
    // attaching; attachment happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoBinding bind(@NonNull View rootView) {
    // Each lookup throws on its own instead of using a labeled block, with the same effect. Views
    // are checked in the order flRed, flVideo, imgRedPacket, progressBar, and the message names
    // only the first one missing.
    int id = R.id.fl_red;
    FrameLayout flRed = ViewBindings.findChildViewById(rootView, id);
    if (flRed == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // id is reused for each lookup, so the error branch converts the id of the view just searched
    // for.
    id = R.id.fl_video;
    FrameLayout flVideo = ViewBindings.findChildViewById(rootView, id);
    if (flVideo == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.img_red_packet;
    ImageView imgRedPacket = ViewBindings.findChildViewById(rootView, id);
    if (imgRedPacket == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    id = R.id.progress_bar;
    ProgressBarView progressBar = ViewBindings.findChildViewById(rootView, id);
    if (progressBar == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast needs the layout root to be a FrameLayout, and getRoot later returns it with that
    // type.
    return new FragmentVideoBinding((FrameLayout) rootView, flRed, flVideo, imgRedPacket,
        progressBar);
  }
}
