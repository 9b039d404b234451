/*
 * Gives typed access to activity_csj_drama, whose root is a FrameLayout holding another
 * FrameLayout plus three ImageViews. inflate builds the tree, and bind resolves each of the four
 * children by ID before constructing the binding. Otherwise it throws with the first missing ID.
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

/**
 * Binding for activity_csj_drama: the drama widget container and the like, collect and share buttons.
 */
public final class ActivityCsjDramaBinding implements ViewBinding {
  /**
   * Unlike the LinearLayout roots elsewhere, bind casts this root to FrameLayout, and getRoot
   * returns that type.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * A separate FrameLayout found by the frame_layout ID below the root. findChildViewById does not
   * match the root itself, so the root cannot stand in for it.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imgCollect;

  @NonNull
  public final ImageView imgLike;

  @NonNull
  public final ImageView imgShare;

  private ActivityCsjDramaBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameLayout,
      @NonNull ImageView imgCollect, @NonNull ImageView imgLike, @NonNull ImageView imgShare) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.imgCollect = imgCollect;
    this.imgLike = imgLike;
    this.imgShare = imgShare;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCsjDramaBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCsjDramaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView, not the inflater, attaches the root, so bind still gets the FrameLayout. parent
    // must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_csj_drama, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCsjDramaBinding bind(@NonNull View rootView) {
    // The first missing ID is the one reported.
    int id;
    // Lookups stop at the first null. With img_like absent, img_share is never searched and
    // img_like is reported.
    missingId: {
      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.img_collect;
      ImageView imgCollect = ViewBindings.findChildViewById(rootView, id);
      if (imgCollect == null) {
        break missingId;
      }

      id = R.id.img_like;
      ImageView imgLike = ViewBindings.findChildViewById(rootView, id);
      if (imgLike == null) {
        break missingId;
      }

      id = R.id.img_share;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      return new ActivityCsjDramaBinding((FrameLayout) rootView, frameLayout, imgCollect, imgLike,
          imgShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
