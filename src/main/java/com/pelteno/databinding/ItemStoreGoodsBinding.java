/*
 * Gives typed access to the image view and two text views of the item_store_goods layout. Callers
 * get a binding through either inflate overload or through bind on an existing tree. Every path
 * ends in bind, which checks the three IDs in order and casts the root to LinearLayout before
 * calling the private constructor.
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
 * Binding for item_store_goods: goods image, name and price.
 */
public final class ItemStoreGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under the image_view ID, which the merchant and novel item layouts also use; each
   * binding searches only its own root.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  private ItemStoreGoodsBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView tvPrice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to build layout parameters; adding happens separately, so
    // bind always runs on the row's own root whether it is attached or not.
    View root = inflater.inflate(R.layout.item_store_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreGoodsBinding bind(@NonNull View rootView) {
    // The first missing ID is the one reported.
    int id;
    missingId: {
      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemStoreGoodsBinding((LinearLayout) rootView, imageView, tvPrice, tvTitle);
    }
    // Turns the numeric ID into its resource name so the exception message is readable, for
    // example package:id/tv_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
