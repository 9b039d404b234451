/*
 * Holds a LinearLayout root with one ImageView and two TextViews, each fetched by ID. Inflation
 * goes through bind, which checks img, tv_name and tv_set in order. On the first absent ID it
 * throws NullPointerException naming that ID instead of returning a partly filled binding.
 */
package com.pelteno.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelteno.R;

/**
 * Binding for item_like: a liked drama cover, name and episode.
 */
public final class ItemLikeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSet;

  private ItemLikeBinding(@NonNull LinearLayout rootView, @NonNull ImageView img,
      @NonNull TextView tvName, @NonNull TextView tvSet) {
    this.rootView = rootView;
    this.img = img;
    this.tvName = tvName;
    this.tvSet = tvSet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the returned view is the layout root that bind expects; the parent, if
    // any, only sets its layout params.
    View root = inflater.inflate(R.layout.item_like, parent, false);
    // A true flag with a null parent fails in addView with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLikeBinding bind(@NonNull View rootView) {
    // The first missing ID is the one reported.
    int id;
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Last of the three checks: reaching it means img and tv_name were found, so a failure here
      // names tv_set.
      id = R.id.tv_set;
      TextView tvSet = ViewBindings.findChildViewById(rootView, id);
      if (tvSet == null) {
        break missingId;
      }

      return new ItemLikeBinding((LinearLayout) rootView, img, tvName, tvSet);
    }
    // The ID is turned into its resource name so the message is readable rather than a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
