/*
 * Ties the about-us layout to typed fields: inflate builds the view tree and hands it to bind.
 * bind looks up the eight required child views by ID and either returns a binding holding all of
 * them or throws. The fields are final and set once in the private constructor, so a binding can
 * only come from bind or inflate, and getRoot returns the top-level LinearLayout it was built
 * with.
 */
package com.pelteno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelteno.R;

/**
 * Binding for activity_about_us.
 */
public final class ActivityAboutUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvBrand;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvOpinion;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvVersion;

  private ActivityAboutUsBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBack,
      @NonNull RelativeLayout rlTitle, @NonNull TextView tvBrand, @NonNull TextView tvFeedback,
      @NonNull TextView tvOpinion, @NonNull TextView tvPrivacy, @NonNull TextView tvUserId,
      @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.rlTitle = rlTitle;
    this.tvBrand = tvBrand;
    this.tvFeedback = tvFeedback;
    this.tvOpinion = tvOpinion;
    this.tvPrivacy = tvPrivacy;
    this.tvUserId = tvUserId;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // A shortcut with no parent and no attaching; without a parent, the root's layout_ attributes
    // from the XML are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params suited to that parent
    // without attaching the view, so attaching stays under the control of the flag below.
    View root = inflater.inflate(R.layout.activity_about_us, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutUsBinding bind(@NonNull View rootView) {
    // The first missing ID is the one reported.
    int id;
    // Each lookup stores its ID in id before searching, and a null result breaks out of this
    // labeled block, so the code after the block always sees the ID that failed.
    missingId: {
      id = R.id.img_back;
      // findChildViewById searches the children of rootView and returns null, rather than
      // throwing, when no view has the ID.
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_brand;
      TextView tvBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvBrand == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      TextView tvFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_opinion;
      TextView tvOpinion = ViewBindings.findChildViewById(rootView, id);
      if (tvOpinion == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The cast assumes the layout's root is a
      // LinearLayout; any other root type throws ClassCastException here.
      return new ActivityAboutUsBinding((LinearLayout) rootView, imgBack, rlTitle, tvBrand,
          tvFeedback, tvOpinion, tvPrivacy, tvUserId, tvVersion);
    }
    // getResourceName turns the numeric ID into a readable name such as com.pelteno:id/tv_version
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
