/*
 * Binds the two-view item_video_look row, one image view and one text view under a LinearLayout
 * root. Inflation always ends in bind, which checks img and then tv and throws on the first one
 * missing, so a returned binding holds both.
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
 * Binding for item_video_look: a watched drama's cover and name.
 */
public final class ItemVideoLookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView tv;

  private ItemVideoLookBinding(@NonNull LinearLayout rootView, @NonNull ImageView img,
      @NonNull TextView tv) {
    this.rootView = rootView;
    this.img = img;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoLookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoLookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView; the parent may be null only when
    // nothing is attached.
    View root = inflater.inflate(R.layout.item_video_look, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoLookBinding bind(@NonNull View rootView) {
    // The first missing ID is the one reported.
    int id;
    // When both IDs are absent, the message names img, since the tv lookup never runs.
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      // The cast fails if the inflated root is not a LinearLayout.
      return new ItemVideoLookBinding((LinearLayout) rootView, img, tv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
