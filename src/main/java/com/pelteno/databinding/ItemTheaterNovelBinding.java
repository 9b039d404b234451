/*
 * Provides typed fields for the cover image and three text views of the item_theater_novel layout.
 * inflate creates the tree, adds it to a parent if asked, and calls bind. bind requires a
 * LinearLayout root holding image_view, tv_desc, tv_name and tv_type, checks them in that order
 * and throws on the first one it cannot find.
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
 * Binding for item_theater_novel: cover, title, synopsis and category of a story.
 */
public final class ItemTheaterNovelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same field name and ID as in the goods and merchant items; each binding class is tied to its
   * own layout resource.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvType;

  private ItemTheaterNovelBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView tvDesc, @NonNull TextView tvName, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTheaterNovelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTheaterNovelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is fixed here, so this binding cannot inflate any other row design.
    View root = inflater.inflate(R.layout.item_theater_novel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTheaterNovelBinding bind(@NonNull View rootView) {
    // The first missing ID is the one reported.
    int id;
    // If only tv_type is missing, three lookups succeed before the break and the message names
    // tv_type; the three views already found are then dropped.
    missingId: {
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      return new ItemTheaterNovelBinding((LinearLayout) rootView, imageView, tvDesc, tvName,
          tvType);
    }
    // getResourceName yields the package:type/entry form of the generated ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
