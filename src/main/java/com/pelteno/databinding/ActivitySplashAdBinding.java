/*
 * bind performs no child lookups here: the single view field is the root itself, cast to
 * ConstraintLayout, so frameLayout and getRoot() return the same object. inflate builds the tree,
 * adds it to a parent only when asked, and passes the root to bind.
 */
package com.pelteno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pelteno.R;

/**
 * Binding for activity_splash_ad: the root ConstraintLayout, id frame_layout, holds the splash ad.
 */
public final class ActivitySplashAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout frameLayout;

  private ActivitySplashAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout frameLayout) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashAdBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass both casts, since casting null succeeds, and would
    // yield a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No findChildViewById call is needed because the view with this ID is the root; a root of
    // another class throws ClassCastException here.
    ConstraintLayout frameLayout = (ConstraintLayout) rootView;
    return new ActivitySplashAdBinding((ConstraintLayout) rootView, frameLayout);
  }
}
